package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import org.telegram.messenger.ApplicationLoaderImpl;

/** The per-app "Notifications" preferences, which hold auto-translate and exception keys. */
public final class Prefs {
    public static final SharedPreferences preferences = ApplicationLoaderImpl.applicationContext.getSharedPreferences("Notifications", Context.MODE_PRIVATE);

    private Prefs() {
    }
}
