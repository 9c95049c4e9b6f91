package unnamed;

import android.content.Context;
import android.os.UserManager;

public final class ServiceLocator {
    private ServiceLocator() {}

    /** The user manager, which tells whether the user has unlocked the device. */
    public static Object getService(Context context) {
        return context.getSystemService(UserManager.class);
    }
}
