package unnamed;

import android.os.Build;

public abstract class PendingIntentFlags {
    /**
     * Bit 67108864 (0x04000000) is set only on API 23 and later; older releases get 0.
     */
    public static final int pendingIntentFlags = Build.VERSION.SDK_INT >= 23 ? 67108864 : 0;
}
