/*
 * Packs many small callbacks into one class: it implements single-method interfaces for component
 * building, bundle decoding, float properties, number formatting, extractor lookup and listener
 * fan-out. The int kind, fixed at construction, is the only state, and each method switches on it
 * to pick a branch. The default branch takes every kind the switch does not name. One kind number
 * selects unrelated branches in different methods; for example, 0 builds the Abt component in
 * createComponent but decodes a rating in fromBundle.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.exoplayer2.ext.flac.FlacExtractor;
import com.google.android.exoplayer2.ext.flac.FlacLibrary;
import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;

import it.owlgram.android.R;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

import org.telegram.messenger.ImageReceiver;
import org.telegram.messenger.MediaController;
import org.telegram.ui.Components.CheckBoxBase;
import org.telegram.ui.Components.RLottieDrawable;
import org.telegram.ui.Components.ProgressView;
import org.telegram.ui.Components.ProgressView2;
import org.telegram.ui.Components.ProgressView3;
import org.telegram.ui.Components.ChatScrollLayout;

public final class TypedDelegate implements ComponentFactory, ListenerEvent, FloatPropertyGetter, FloatPropertySetter, VolumeListener, NumberFormatter, ImageReceiverCallback, ObjectConsumer, FramePredicate, BundleableCreator, ObjectFunction, IterationFinishedCallback, ResultMapper.Mapping, Releasable, ExtractorSource, ImageStateListener {
    /**
     * Read by every switching method; a value a switch does not list falls to that method's
     * default branch instead of failing.
     */
    public final int kind;

    public TypedDelegate(int kind) {
        this.kind = kind;
    }

    public TypedDelegate(EventContext eventContext, String label, long firstValue, long secondValue, int kind) {
        this.kind = kind;
    }

    /**
     * Both branches do the same work, so for every kind the volume goes to MediaController stream
     * 1 with the flag true.
     */
    @Override
    public final void setVolume(int volume) {
        switch (this.kind) {
            case 18:
                int rv = ChatScrollLayout.initFlag;
                MediaController.getInstance().setStreamVolume(1, volume, true);
                return;
            default:
                int obj = ChatScrollLayout.initFlag;
                MediaController.getInstance().setStreamVolume(1, volume, true);
                return;
        }
    }

    @Override
    public final Object createComponent(ComponentLookup container) {
        // Kinds 0 and 5 to 7 delegate to the matching registrar's buildComponent with the
        // container. Kinds 1 to 3 fetch ExecutorsRegistrar's lazy values cast to
        // ScheduledExecutorService, and kind 4 returns MainThreadExecutor.INSTANCE. Any other kind
        // builds a VersionPublisher from the container's set of VersionEntry and the shared
        // VersionRegistry.
        switch (this.kind) {
            case 0:
                return AbtRegistrar.buildComponent(container);
            case 1:
                return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
            case 2:
                return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
            case 3:
                return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
            case 4:
                LazyValue obj = ExecutorsRegistrar.a;
                return MainThreadExecutor.INSTANCE;
            case 5:
                return TransportRegistrar.buildComponent(container);
            case 6:
                return FirebaseInstallationsRegistrar.buildComponent(container);
            case 7:
                return FirebaseMessagingRegistrar.buildComponent(container);
            default:
                Set set = container.setOf(VersionEntry.class);
                VersionRegistry registry = VersionRegistry.instance;
                // Lazily creates the shared registry; the null check is repeated under the class
                // lock so two threads that both saw null still create only one instance.
                if (registry == null) {
                    synchronized (VersionRegistry.class) {
                        registry = VersionRegistry.instance;
                        if (registry == null) {
                            registry = new VersionRegistry(0);
                            VersionRegistry.instance = registry;
                        }
                    }
                }
                return new VersionPublisher(set, registry);
        }
    }

    @Override
    public final BundleStorable fromBundle(Bundle bundle) {
        // Rebuilds a stored object from a Bundle according to kind; kinds 3 and 6 have no case of
        // their own and take the audio-config default branch.
        switch (this.kind) {
            case 0:
                // Dispatches on the stored rating type: 0 heart, 1 percent, 2 star, 3 thumb. A
                // missing key reads as -1, and that or any other value ends in an
                // IllegalArgumentException naming the type.
                int ratingType = bundle.getInt(RatingValue.KEY_RATING_TYPE, -1);
                if (ratingType != 0) {
                    if (ratingType != 1) {
                        if (ratingType != 2) {
                            if (ratingType == 3) {
                                return (RatingValue) ThumbRatingValue.CREATOR.fromBundle(bundle);
                            }
                            throw new IllegalArgumentException(ErrorLogger.concat("Unknown RatingType: ", ratingType));
                        }
                        return (RatingValue) StarRatingValue.CREATOR.fromBundle(bundle);
                    }
                    return (RatingValue) PercentRatingValue.CREATOR.fromBundle(bundle);
                }
                return (RatingValue) HeartRatingValue.CREATOR.fromBundle(bundle);
            case 1:
                // Checks that the bundle is tagged type 2 before reading it. Max stars defaults to
                // 5, and a rating of -1.0f, also the default when absent, means unrated, so the
                // one-argument constructor is used.
                Checks.checkArgument(bundle.getInt(RatingValue.KEY_RATING_TYPE, -1) == 2);
                int maxStars = bundle.getInt(StarRatingValue.KEY_MAX_STARS, 5);
                float starRating = bundle.getFloat(StarRatingValue.KEY_STAR_RATING, -1.0f);
                return starRating == -1.0f ? new StarRatingValue(maxStars) : new StarRatingValue(maxStars, starRating);
            case 2:
                // Checks for type 3; unless KEY_HAS_VALUE is true the stored value is ignored and
                // an empty thumb rating comes back.
                Checks.checkArgument(bundle.getInt(RatingValue.KEY_RATING_TYPE, -1) == 3);
                return bundle.getBoolean(ThumbRatingValue.KEY_HAS_VALUE, false) ? new ThumbRatingValue(bundle.getBoolean(ThumbRatingValue.KEY_VALUE, false)) : new ThumbRatingValue();
            case 4:
                EmptyConstants adState;
                // Absent fields take defaults: index 0, duration Long.MIN_VALUE + 1, position 0,
                // not a placeholder, and EmptyConstants.NONE when no ad-state bundle exists; the
                // first two set arguments stay null.
                int windowIndex = bundle.getInt(PeriodHolder.KEY_WINDOW_INDEX, 0);
                long periodDurationUs = bundle.getLong(PeriodHolder.KEY_DURATION_US, -9223372036854775807L);
                long positionInWindowUs = bundle.getLong(PeriodHolder.KEY_POSITION_IN_WINDOW_US, 0);
                boolean periodIsPlaceholder = bundle.getBoolean(PeriodHolder.KEY_IS_PLACEHOLDER, false);
                Bundle adStateBundle = bundle.getBundle(PeriodHolder.KEY_AD_PLAYBACK_STATE);
                if (adStateBundle != null) {
                    adState = (EmptyConstants) EmptyConstants.CREATOR.fromBundle(adStateBundle);
                } else {
                    adState = EmptyConstants.NONE;
                }
                PeriodHolder period = new PeriodHolder();
                period.set(null, null, windowIndex, periodDurationUs, positionInWindowUs, adState, periodIsPlaceholder);
                return period;
            case 5:
                MediaItem mediaItem;
                // An absent media item becomes MediaItem.EMPTY and an absent tag becomes null;
                // time fields default to Long.MIN_VALUE + 1, and positions and indexes default to
                // 0.
                Bundle mediaItemBundle = bundle.getBundle(WindowHolder.KEY_MEDIA_ITEM);
                if (mediaItemBundle != null) {
                    mediaItem = (MediaItem) MediaItem.CREATOR.fromBundle(mediaItemBundle);
                } else {
                    mediaItem = MediaItem.EMPTY;
                }
                long presentationStartTimeMs = bundle.getLong(WindowHolder.KEY_PRESENTATION_START_TIME_MS, -9223372036854775807L);
                long windowStartTimeMs = bundle.getLong(WindowHolder.KEY_WINDOW_START_TIME_MS, -9223372036854775807L);
                long elapsedRealtimeEpochOffsetMs = bundle.getLong(WindowHolder.KEY_ELAPSED_REALTIME_EPOCH_OFFSET_MS, -9223372036854775807L);
                boolean isSeekable = bundle.getBoolean(WindowHolder.KEY_IS_SEEKABLE, false);
                boolean isDynamic = bundle.getBoolean(WindowHolder.KEY_IS_DYNAMIC, false);
                Bundle tagBundle = bundle.getBundle(WindowHolder.KEY_TAG);
                MediaItemTag tag = tagBundle != null ? (MediaItemTag) MediaItemTag.CREATOR.fromBundle(tagBundle) : null;
                boolean windowIsPlaceholder = bundle.getBoolean(WindowHolder.KEY_IS_PLACEHOLDER, false);
                long defaultPositionUs = bundle.getLong(WindowHolder.KEY_DEFAULT_POSITION_US, 0);
                long windowDurationUs = bundle.getLong(WindowHolder.KEY_DURATION_US, -9223372036854775807L);
                int firstPeriodIndex = bundle.getInt(WindowHolder.KEY_FIRST_PERIOD_INDEX, 0);
                int lastPeriodIndex = bundle.getInt(WindowHolder.KEY_LAST_PERIOD_INDEX, 0);
                long positionInFirstPeriodUs = bundle.getLong(WindowHolder.KEY_POSITION_IN_FIRST_PERIOD_US, 0);
                WindowHolder window = new WindowHolder();
                window.set(WindowHolder.DEFAULT_UID, mediaItem, null, presentationStartTimeMs, windowStartTimeMs, elapsedRealtimeEpochOffsetMs, isSeekable, isDynamic, tag, defaultPositionUs, windowDurationUs, firstPeriodIndex, lastPeriodIndex, positionInFirstPeriodUs);
                // set takes no placeholder argument, so the flag must be assigned after it.
                window.isPlaceholder = windowIsPlaceholder;
                return window;
            case 7:
                BundleDecoder creator = TrackGroupData.CREATOR;
                Bundle groupBundle = bundle.getBundle(TrackGroupInfo.KEY_TRACK_GROUP);
                // The track group bundle is required; without it a NullPointerException is thrown
                // before any decoding.
                Objects.requireNonNull(groupBundle);
                TrackGroupData trackGroup = (TrackGroupData) creator.fromBundle(groupBundle);
                // Missing support or selection arrays are replaced by zero-filled ones sized to
                // the group; for example, a group of length 3 gets int[]{0,0,0} and three false
                // selections.
                return new TrackGroupInfo(trackGroup, bundle.getBoolean(TrackGroupInfo.KEY_ADAPTIVE_SUPPORTED, false), (int[]) ObjectUtil.firstNonNull(bundle.getIntArray(TrackGroupInfo.KEY_TRACK_SUPPORT), new int[trackGroup.length]), (boolean[]) ObjectUtil.firstNonNull(bundle.getBooleanArray(TrackGroupInfo.KEY_TRACK_SELECTED), new boolean[trackGroup.length]));
            default:
                // Each key is checked with containsKey so an absent key takes its own default:
                // content type, flags and spatialization 0, usage and capture policy 1, where a
                // bare getInt would have read 0.
                String contentTypeKey = AudioConfig.KEY_CONTENT_TYPE;
                int flags = 0;
                int contentType = bundle.containsKey(contentTypeKey) ? bundle.getInt(contentTypeKey) : 0;
                String flagsKey = AudioConfig.KEY_FLAGS;
                if (bundle.containsKey(flagsKey)) {
                    flags = bundle.getInt(flagsKey);
                }
                String usageKey = AudioConfig.KEY_USAGE;
                int usage = bundle.containsKey(usageKey) ? bundle.getInt(usageKey) : 1;
                String capturePolicyKey = AudioConfig.KEY_ALLOWED_CAPTURE_POLICY;
                int capturePolicy = bundle.containsKey(capturePolicyKey) ? bundle.getInt(capturePolicyKey) : 1;
                String spatializationKey = AudioConfig.KEY_SPATIALIZATION_BEHAVIOR;
                return new AudioConfig(contentType, flags, usage, capturePolicy, bundle.containsKey(spatializationKey) ? bundle.getInt(spatializationKey) : 0);
        }
    }

    /**
     * The argument must be a Stoppable, otherwise the cast throws ClassCastException.
     */
    @Override
    public final void accept(Object stoppable) {
        ((Stoppable) stoppable).stop();
    }

    @Override
    public final Object apply(Object input) {
        // Kind 0 wraps a Clock in a ClockAdapter; any other kind returns the input itself once it
        // passes the cast to TransformResult.
        switch (this.kind) {
            case 0:
                return new ClockAdapter((Clock) input);
            default:
                return (TransformResult) input;
        }
    }

    @Override
    public final StreamExtractor[] extractorsFor(Uri uri, Map map) {
        // Both branches ignore the uri and map and defer to defaultExtractors, which is where kind
        // takes effect.
        switch (this.kind) {
            case 14:
                return defaultExtractors();
            default:
                return defaultExtractors();
        }
    }

    @Override
    public final void bindTo(Object videoSurface, EventFlags videoOutputProvider) {
        PlaybackEventListener listener = (PlaybackEventListener) videoSurface;
    }

    public final StreamExtractor[] defaultExtractors() {
        // Kind 14 returns FlacExtractor's extractor array; any other kind gets a new one-element
        // array holding BasicExtractor(0) on each call.
        switch (this.kind) {
            case 14:
                return FlacExtractor.createExtractors();
            default:
                return new StreamExtractor[]{new BasicExtractor(0)};
        }
    }

    /**
     * Matches the four id values against two fixed sequences, and the fourth value may be anything
     * when majorVersion is 2. For example, (3, 67, 79, 77, 0) fails, while (2, 67, 79, 77, 0)
     * passes.
     */
    @Override
    public final boolean isSupportedTag(int majorVersion, int id0, int id1, int id2, int id3) {
        return (id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || majorVersion == 2)) || (id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || majorVersion == 2));
    }

    @Override
    public final void onAttach(ImageReceiver imageReceiver) {
    }

    @Override
    public final void setProgress(Object target, float value) {
        // Writes a float property on a target whose class is chosen by kind. The getter numbers
        // the same classes differently, e.g. ProgressView is read under 12 but written under 13,
        // so reading and writing need separate instances. An unlisted kind writes an
        // AnimatedElement offset.
        switch (this.kind) {
            case 13:
                ProgressView.setProgress((ProgressView) target, value);
                return;
            case 15:
                ProgressView2.setProgress((ProgressView2) target, value);
                return;
            case 17:
                ((ProgressView3) target).setProgress(value);
                return;
            case 22:
                ((ProgressHolder) target).setProgress(value);
                return;
            case 24:
                ((SwipeLayout) target).setSwipeOffsetY(value);
                return;
            default:
                AnimatedElement.setOffset((AnimatedElement) target, value);
                return;
        }
    }

    @Override
    public final Object onResult(Object input) {
        // The input is cast to Void, so only null passes; kind 25 returns Boolean.FALSE and every
        // other kind returns CheckBoxBase.create().
        switch (this.kind) {
            case 25:
                Void unusedInput = (Void) input;
                AnimatableProperty property = SwipeLayout.SWIPE_OFFSET_Y;
                return Boolean.FALSE;
            default:
                Void unusedValue = (Void) input;
                return CheckBoxBase.create();
        }
    }

    @Override
    public final void resetDrawable(ImageReceiver imageReceiver, boolean set, boolean thumb, boolean memCache) {
        int mode = ScaleImageView.DEFAULT;
        Drawable drawable = imageReceiver.getDrawable();
        // Only an RLottieDrawable is touched: it is rewound to frame 0, stopped and set not to
        // repeat, whatever the three boolean flags say.
        if (drawable instanceof RLottieDrawable) {
            RLottieDrawable lottieDrawable = (RLottieDrawable) drawable;
            lottieDrawable.setCurrentFrame(0);
            lottieDrawable.stop();
            lottieDrawable.setAutoRepeat(false);
        }
    }

    public final Constructor findExtractorConstructor() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Kind 15 calls the static FlacLibrary.isAvailable by reflection and returns
        // FlacExtractor's int constructor only on an exact TRUE, so false or null gives null. Any
        // other kind loads the MIDI extractor class by name, which throws ClassNotFoundException
        // when it is absent, and returns its no-argument constructor.
        switch (this.kind) {
            case 15:
                int[] order = ExtractorDefaults.DEFAULT_ORDER;
                int flacLibraryValue = FlacLibrary.a;
                if (Boolean.TRUE.equals(FlacLibrary.class.getMethod("isAvailable", new Class[0]).invoke(null, new Object[0]))) {
                    return FlacExtractor.class.asSubclass(StreamExtractor.class).getConstructor(new Class[]{Integer.TYPE});
                }
                return null;
            default:
                int[] defaultOrder = ExtractorDefaults.DEFAULT_ORDER;
                return Class.forName("com.google.android.exoplayer2.decoder.midi.MidiExtractor").asSubclass(StreamExtractor.class).getConstructor(new Class[0]);
        }
    }

    @Override
    public final String formatValue(int value) {
        switch (this.kind) {
            case 0:
            case 3:
            case 4:
            case 5:
            case 10:
            case 11:
                // Pads to at least two digits: 7 becomes 07, while 123 stays 123.
                return String.format("%02d", new Object[]{Integer.valueOf(value)});
            case 1:
                return ErrorLogger.concat("", value);
            case 2:
                // Maps a zero-based month index to its localized name; 11 and any out-of-range
                // value, including negatives, give December.
                switch (value) {
                    case 0:
                        return LocaleController.getString(R.string.January, "January");
                    case 1:
                        return LocaleController.getString(R.string.February, "February");
                    case 2:
                        return LocaleController.getString(R.string.March, "March");
                    case 3:
                        return LocaleController.getString(R.string.April, "April");
                    case 4:
                        return LocaleController.getString(R.string.May, "May");
                    case 5:
                        return LocaleController.getString(R.string.June, "June");
                    case 6:
                        return LocaleController.getString(R.string.July, "July");
                    case 7:
                        return LocaleController.getString(R.string.August, "August");
                    case 8:
                        return LocaleController.getString(R.string.September, "September");
                    case 9:
                        return LocaleController.getString(R.string.October, "October");
                    case 10:
                        return LocaleController.getString(R.string.November, "November");
                    default:
                        return LocaleController.getString(R.string.December, "December");
                }
            case 6:
                Calendar calendar = Calendar.getInstance();
                // The day is set to 1 before the month so today's date cannot roll a short month
                // over; on the 31st, asking for February would otherwise resolve to March. The
                // name uses the short style in the default locale.
                calendar.set(5, 1);
                calendar.set(2, value);
                return calendar.getDisplayName(2, 1, Locale.getDefault());
            case 7:
                // The value is zero-based, so 0 formats with a count of 1.
                return LocaleController.formatPlural("Times", value + 1);
            case 8:
                // Same shift as above: 0 formats as a count of 1.
                return LocaleController.formatPlural("Minutes", value + 1);
            case 9:
                // Returns the same divider text whatever the value.
                return LocaleController.getString(R.string.NotificationsFrequencyDivider, "NotificationsFrequencyDivider");
            default:
                Object[] args = {Integer.valueOf(value)};
                return String.format("%02d", args);
        }
    }

    @Override
    public final float getProgress(Object target) {
        // Reads the float property matching kind; 27 reads an AnimatedElement fraction, and any
        // unlisted kind reads its offset, matching setProgress's default.
        switch (this.kind) {
            case 12:
                return ProgressView.getProgress((ProgressView) target);
            case 14:
                return ProgressView2.getProgress((ProgressView2) target);
            case 16:
                return ProgressView3.getProgress((ProgressView3) target);
            case 21:
                return ProgressHolder.getProgress((ProgressHolder) target);
            case 23:
                return ((SwipeLayout) target).getSwipeOffsetY();
            case 27:
                return AnimatedElement.getFraction((AnimatedElement) target);
            default:
                return AnimatedElement.getOffset((AnimatedElement) target);
        }
    }

    @Override
    public final void release() {
    }

    @Override
    public final void finishAll(Object target) {
        // Both branches call three listener hooks in a fixed order and end with onFinished: kind 0
        // goes start, initialize, finish, and any other kind goes reset, clear, finish.
        switch (this.kind) {
            case 0:
                PlaybackEventListener listener = (PlaybackEventListener) target;
                listener.onStarted();
                listener.onInitialized();
                listener.onFinished();
                return;
            default:
                PlaybackEventListener resetListener = (PlaybackEventListener) target;
                resetListener.onReset();
                resetListener.onCleared();
                resetListener.onFinished();
                return;
        }
    }
}
