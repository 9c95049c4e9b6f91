package unnamed;

import android.app.ActivityManager;

/** Whether the app is being driven by an automated user (a monkey run), not a person. */
public final class EnvironmentUtil {
    private EnvironmentUtil() {
    }

    public static boolean isActive() {
        return ActivityManager.isUserAMonkey();
    }
}
