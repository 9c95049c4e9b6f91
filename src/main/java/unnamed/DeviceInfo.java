package unnamed;

import android.os.Build;

/** Facts about the device. */
public final class DeviceInfo {
    public static boolean isMiui() {
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
