package unnamed;

import it.owlgram.android.OwlConfig;

/** Saves one of the app's own settings. */
public final class ConfigPreferences {
    public static void save(String key, int value) {
        OwlConfig.putInt(key, value);
    }
}
