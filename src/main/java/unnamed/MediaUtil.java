package unnamed;

import android.media.AudioAttributes;
import android.media.AudioManager;
import android.os.Build;

import java.util.Objects;

/** Static helpers of the media code: SDK level, equality, clamping, searching and unit steps. */
public final class MediaUtil {
    public static final int SDK_INT = Build.VERSION.SDK_INT;
    public static final int sdkInt = SDK_INT;
    /** The three-byte start code prefix 00 00 01. */
    public static final byte[] START_CODE = {0, 0, 1};

    private MediaUtil() {
    }

    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }

    /**
     * Returns the first index whose value is at least {@code value} ({@code inclusive}) or greater
     * than it, or the array length if there is none. The array must be sorted ascending.
     */
    public static int binarySearch(long[] array, long value, boolean inclusive) {
        int low = 0;
        int high = array.length;
        while (low < high) {
            int mid = (low + high) >>> 1;
            if (array[mid] < value || (!inclusive && array[mid] == value)) {
                low = mid + 1;
            } else {
                high = mid;
            }
        }
        return low;
    }

    public static long clamp(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }

    /** Returns the stream type that plays audio of the given {@link AudioAttributes} usage. */
    public static int getStreamType(int usage) {
        switch (usage) {
            case AudioAttributes.USAGE_ALARM:
                return AudioManager.STREAM_ALARM;
            case AudioAttributes.USAGE_VOICE_COMMUNICATION:
                return AudioManager.STREAM_VOICE_CALL;
            case AudioAttributes.USAGE_VOICE_COMMUNICATION_SIGNALLING:
                return AudioManager.STREAM_DTMF;
            case AudioAttributes.USAGE_NOTIFICATION_RINGTONE:
                return AudioManager.STREAM_RING;
            case AudioAttributes.USAGE_ASSISTANCE_SONIFICATION:
                return AudioManager.STREAM_SYSTEM;
            case AudioAttributes.USAGE_NOTIFICATION:
            case AudioAttributes.USAGE_NOTIFICATION_COMMUNICATION_REQUEST:
            case AudioAttributes.USAGE_NOTIFICATION_COMMUNICATION_INSTANT:
            case AudioAttributes.USAGE_NOTIFICATION_COMMUNICATION_DELAYED:
            case AudioAttributes.USAGE_NOTIFICATION_EVENT:
                return AudioManager.STREAM_NOTIFICATION;
            default:
                return AudioManager.STREAM_MUSIC;
        }
    }

    /** A short Bundle key for a field number: the number in radix 36. */
    public static String keyOf(int field) {
        return Integer.toString(field, Character.MAX_RADIX);
    }

    /** Milliseconds to microseconds. */
    public static long scaleUs(long timeMs) {
        return timeMs * 1000L;
    }
}
