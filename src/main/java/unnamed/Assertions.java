package unnamed;

import android.content.Context;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

/** Argument, index and permission checks. */
public final class Assertions {
    private Assertions() {
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkArgument(String message, boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }

    public static int checkIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index " + index + ", size " + size);
        }
        return index;
    }

    /** PackageManager.PERMISSION_GRANTED (0) when the caller holds the permission. */
    public static int checkPermission(Context context, String permission, int pid, int uid, String packageName) {
        return context.checkPermission(permission, pid, uid);
    }

    /** Completes target with value when the status is a success, else with the status's ApiException. */
    public static void setResult(Status status, Object value, TaskCompleter target) {
        if (status.isSuccess()) {
            target.setResult(value);
        } else {
            target.setException(new ApiException(status));
        }
    }
}
