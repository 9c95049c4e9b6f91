/*
 * Checks bundle-based creators, float properties on views and holders, a component that builds a
 * user agent, an extractor factory, a camera preview surface and a fetch-status recorder. Each
 * creator gets only some keys, and the asserts show which defaults fill the rest. The last test
 * settles tasks by hand through TaskCompleter so the recorder writes its status and time to
 * preferences.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.Bundle;
import android.util.Size;
import android.view.Surface;
import android.view.View;
import androidx.camera.core.SurfaceRequest;
import java.util.Date;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.telegram.ui.Components.ProgressView;
import org.telegram.ui.Components.ProgressView2;
import org.telegram.ui.Components.ProgressView3;

@RunWith(RobolectricTestRunner.class)
public class TypedCasesTest {

    @Test
    public void versionCreatorsPropertiesAndExtractorFactoryGiveTheirValues() {
        ComponentContainer container = new ComponentContainer();
        container.add(VersionEntry.class, new VersionEntry("app", "1.0"));
        // The provided publisher joins the registered entry's name and version with a slash.
        assertEquals("app/1.0", ((VersionPublisher) VersionPublisher.COMPONENT.provide(container)).getUserAgent());

        Bundle stars = new Bundle();
        stars.putInt(RatingValue.KEY_RATING_TYPE, 2);
        stars.putInt(StarRatingValue.KEY_MAX_STARS, 10);
        stars.putFloat(StarRatingValue.KEY_STAR_RATING, 7f);
        // The rating type key picks the subclass: 2 yields a star rating and 3 a thumb rating.
        StarRatingValue star = (StarRatingValue) RatingValue.CREATOR.fromBundle(stars);
        assertEquals("10 7.0", star.maxStars + " " + star.starRating);
        Bundle thumb = new Bundle();
        thumb.putInt(RatingValue.KEY_RATING_TYPE, 3);
        thumb.putBoolean(ThumbRatingValue.KEY_HAS_VALUE, true);
        thumb.putBoolean(ThumbRatingValue.KEY_VALUE, true);
        assertTrue(((ThumbRatingValue) RatingValue.CREATOR.fromBundle(thumb)).isThumbsUp);
        Bundle periodBundle = new Bundle();
        periodBundle.putInt(PeriodHolder.KEY_WINDOW_INDEX, 2);
        periodBundle.putLong(PeriodHolder.KEY_DURATION_US, 5000);
        PeriodHolder period = (PeriodHolder) PeriodHolder.CREATOR.fromBundle(periodBundle);
        // Keys left out take defaults: position 0 and the shared empty ad state.
        assertEquals("2 5000 0", period.windowIndex + " " + period.durationUs + " " + period.positionInWindowUs);
        assertSame(EmptyConstants.NONE, period.adPlaybackState);
        Bundle windowBundle = new Bundle();
        windowBundle.putBoolean(WindowHolder.KEY_IS_PLACEHOLDER, true);
        windowBundle.putInt(WindowHolder.KEY_LAST_PERIOD_INDEX, 3);
        WindowHolder window = (WindowHolder) WindowHolder.CREATOR.fromBundle(windowBundle);
        // isSeekable defaults to false and mediaItem to MediaItem.EMPTY when absent from the
        // bundle.
        assertEquals("true 3 false", window.isPlaceholder + " " + window.lastPeriodIndex + " " + window.isSeekable);
        assertSame(MediaItem.EMPTY, window.mediaItem);
        Bundle group = new Bundle();
        group.putInt(TrackGroupData.KEY_LENGTH, 2);
        Bundle infoBundle = new Bundle();
        infoBundle.putBundle(TrackGroupInfo.KEY_TRACK_GROUP, group);
        infoBundle.putBoolean(TrackGroupInfo.KEY_ADAPTIVE_SUPPORTED, true);
        TrackGroupInfo info = (TrackGroupInfo) TrackGroupInfo.CREATOR.fromBundle(infoBundle);
        assertTrue(info.adaptiveSupported);
        // A nested group bundle with length 2 gives a two-entry track support array of zeros.
        assertArrayEquals(new int[2], info.trackSupport);

        Context context = RuntimeEnvironment.getApplication();
        ProgressView v = new ProgressView(context);
        ProgressView2 w = new ProgressView2(context);
        ProgressView3 x = new ProgressView3(context);
        ProgressHolder holder = new ProgressHolder();
        AnimatedElement element = new AnimatedElement();
        SwipeLayout swipe = new SwipeLayout(context);
        swipe.addView(new View(context));
        ProgressView.PROGRESS.set(v, 0.1f);
        ProgressView2.PROGRESS.set(w, 0.2f);
        ProgressView3.PROGRESS.set(x, 0.3f);
        ProgressHolder.PROGRESS.set(holder, 0.4f);
        AnimatedElement.OFFSET.set(element, 5f);
        // Each property reads back the float it was set to; the swipe offset also moves the first
        // child, as the translationY check shows.
        SwipeLayout.SWIPE_OFFSET_Y.set(swipe, 12f);
        assertEquals(List.of(0.1f, 0.2f, 0.3f, 0.4f, 5f, 12f), List.of(ProgressView.PROGRESS.get(v), ProgressView2.PROGRESS.get(w), ProgressView3.PROGRESS.get(x),
                ProgressHolder.PROGRESS.get(holder), AnimatedElement.OFFSET.get(element), SwipeLayout.SWIPE_OFFSET_Y.get(swipe)));
        assertEquals(12f, swipe.getChildAt(0).getTranslationY(), 0f);

        // For an empty URI and no headers, the factory's first extractor has flags 0.
        assertEquals(0, ((BasicExtractor) BasicExtractor.FACTORY.extractorsFor(Uri.EMPTY, Map.of())[0]).flags);
    }

    @Test
    public void previewSurfaceAndFetchRecorderSettleThroughTheirCalls() throws Exception {
        TexturePreviewImpl preview = new TexturePreviewImpl();
        preview.surfaceRequest = new SurfaceRequest(new Size(640, 480));
        Surface surface = new Surface(new SurfaceTexture(0));
        preview.provideSurface(surface);
        // A second provideSurface on the same request completes with
        // RESULT_SURFACE_ALREADY_PROVIDED.
        assertEquals(SurfaceRequest.Result.RESULT_SURFACE_ALREADY_PROVIDED, ((SurfaceRequest.Result) preview.provideSurface(surface).get()).resultCode);
        surface.release();

        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("fetch", 0);
        ConfigFetcher fetcher = new ConfigFetcher(new FetchMetadataStore(prefs));
        TaskCompleter fetch = new TaskCompleter();
        // record writes nothing until the task settles, so status and the 1234 ms time appear only
        // after setResult.
        fetcher.record(fetch.task, new Date(1234));
        fetch.setResult("config");
        // A success is stored as status -1 with the given fetch time.
        assertEquals("-1 1234", prefs.getInt("last_fetch_status", 0) + " " + prefs.getLong("last_fetch_time_in_millis", 0));
        TaskCompleter throttled = new TaskCompleter();
        fetcher.record(throttled.task, new Date());
        throttled.setException(new FetchThrottledException("wait"));
        // A throttled failure is stored as status 2.
        assertEquals(2, prefs.getInt("last_fetch_status", 0));
    }
}
