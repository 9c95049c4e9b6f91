/*
 * Checks small objects built directly, without starting the app: an audio renderer relaying sink
 * callbacks onto a handler, byte reads from a stream, map bounds grown from points, and the
 * release of a pressed chat cell. The casts on null choose which ParcelAdapter constructor is
 * meant. Only the first test drives the main looper; the others run synchronously.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.model.LatLngBounds;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ParcelAdapterTest {

    /**
     * Turns each listener callback into a string, so one list equality checks both the order and
     * the arguments of delivered events.
     */
    static final class Recorder implements AudioEventDispatcher.Listener {
        final List<String> events = new ArrayList<>();

        public void onSkipSilenceEnabledChanged(boolean enabled) {
            events.add("skip " + enabled);
        }

        public void onAudioSinkError(Exception error) {
            events.add("error " + error.getMessage());
        }

        public void onAudioPositionAdvancing(long position) {
            events.add("position " + position);
        }

        public void onAudioUnderrun(int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {
            events.add("underrun " + bufferSize + " " + bufferSizeMs + " " + elapsedSinceLastFeedMs);
        }
    }

    @Test
    public void sinkEventsAreForwardedOnTheHandler() {
        Recorder recorder = new Recorder();
        // The dispatcher posts to the main looper, so nothing is delivered until that looper is
        // idled below.
        AudioDecoderRenderer renderer = new AudioDecoderRenderer(new AudioEventDispatcher(new Handler(Looper.getMainLooper()), recorder));
        AudioSinkListener adapter = renderer.sinkListener;
        adapter.onModeChanged(true);
        adapter.onSinkError(new IllegalStateException("sink"));
        adapter.onPositionUpdate(5);
        // The arguments go in as 10, 3, 20 but are expected as "underrun 3 10 20": the second
        // becomes the listener's bufferSize and the first its bufferSizeMs.
        adapter.onBufferEvent(10, 3, 20);
        // Produces no listener event; its only visible effect is the renderer flag asserted after
        // idling.
        adapter.onPositionDiscontinuity();
        assertTrue(recorder.events.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("skip true", "error sink", "position 5", "underrun 3 10 20"), recorder.events);
        assertTrue(renderer.allowPositionDiscontinuity);

        Recorder unheard = new Recorder();
        AudioSinkListener noHandler = new AudioDecoderRenderer(new AudioEventDispatcher(null, unheard)).sinkListener;
        noHandler.onModeChanged(false);
        noHandler.onSinkError(new IllegalStateException("sink"));
        assertTrue(unheard.events.isEmpty());
    }

    @Test
    public void id3IntegersAreReadFromBytes() throws Exception {
        // readInt and readVarint each consume four bytes, so readByte lands on 0x81 at index 8,
        // skipFully(1) passes the 9, and readFully(2) returns the last two bytes.
        byte[] bytes = {0, 0, 1, 2, 0, 0, 1, 0x7F, (byte) 0x81, 9, 8, 7};
        ParcelAdapter reader = new ParcelAdapter(new ByteArrayInputStream(bytes), 0);
        assertEquals(258, reader.readInt());
        assertEquals(255, reader.readVarint());
        assertEquals((byte) 0x81, reader.readByte());
        reader.skipFully(1);
        assertArrayEquals(new byte[] {8, 7}, reader.readFully(2));
    }

    @Test
    public void readsPastTheEndFail() throws Exception {
        // Three bytes are too few for readInt, and each read or skip that asks for more than is
        // left throws EOFException.
        ParcelAdapter reader = new ParcelAdapter(new ByteArrayInputStream(new byte[] {1, 2, 3}), 0);
        try {
            reader.readInt();
            fail();
        } catch (EOFException expected) {
        }
        try {
            new ParcelAdapter(new ByteArrayInputStream(new byte[] {1}), 0).readFully(2);
            fail();
        } catch (EOFException expected) {
        }
        try {
            new ParcelAdapter(new ByteArrayInputStream(new byte[] {1}), 0).skipFully(2);
            fail();
        } catch (EOFException expected) {
        }
    }

    static GeoPoint point(double latitude, double longitude) {
        GeoPoint point = new GeoPoint();
        point.latitude = latitude;
        point.longitude = longitude;
        return point;
    }

    @Test
    public void boundsAreBuiltFromPoints() {
        ParcelAdapter builder = new ParcelAdapter((MapSettings) null);
        builder.includePoint(point(10, 20));
        builder.includePoint(point(-5, 30));
        builder.includePoint(point(0, 25));
        LatLngBounds bounds = builder.buildBounds().bounds;
        assertEquals(-5, bounds.southwest.latitude, 0);
        assertEquals(20, bounds.southwest.longitude, 0);
        assertEquals(10, bounds.northeast.latitude, 0);
        assertEquals(30, bounds.northeast.longitude, 0);
    }

    @Test
    public void boundsWrapTheAntimeridianAndNeedAPoint() {
        ParcelAdapter builder = new ParcelAdapter((MapSettings) null);
        // Building before any point is included throws IllegalStateException.
        try {
            builder.buildBounds();
            fail();
        } catch (IllegalStateException expected) {
        }
        // Longitudes 170 and -170 are 20 degrees apart across the 180th meridian, so the expected
        // box runs from 170 to -170, with the southwest longitude larger than the northeast one.
        builder.includePoint(point(0, 170));
        builder.includePoint(point(0, -170));
        LatLngBounds bounds = builder.buildBounds().bounds;
        assertEquals(170, bounds.southwest.longitude, 0);
        assertEquals(-170, bounds.northeast.longitude, 0);
    }

    @Test
    public void releasedCellDropsItsPressedLink() {
        org.telegram.ui.Cells.ChatMessageCell cell = new org.telegram.ui.Cells.ChatMessageCell(RuntimeEnvironment.getApplication());
        // Sets a pressed link type by hand so the release has something to clear; -1 is what the
        // test expects afterwards.
        cell.pressedLinkType = 2;
        ParcelAdapter delegate = new ParcelAdapter((Object) null, 0);
        delegate.onCellReleased(cell, 0, 0);
        assertEquals(-1, cell.pressedLinkType);
    }
}
