package unnamed;

import android.content.Context;

/**
 * Keeps the application context for the ML module code; the first call sets it.
 */
public final class ContextInitializer {
    public static Context appContext;

    public static synchronized void init(Context context) {
        if (appContext == null) {
            appContext = context.getApplicationContext();
        }
    }
}
