package unnamed;

import android.content.Context;

public final class Assertions {
    private Assertions() {}

    /** PackageManager.PERMISSION_GRANTED (0) when the caller holds the permission. */
    public static int checkPermission(Context context, String permission, int pid, int uid, String packageName) {
        return context.checkPermission(permission, pid, uid);
    }
}
