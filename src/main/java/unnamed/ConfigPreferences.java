package unnamed;

/** Saves one of the app's own settings, as ConfigStore.put does. */
public final class ConfigPreferences {
    public static void save(String key, int value) {
        ConfigStore.put(key, value);
    }

    public static void putValue(String key, Boolean value) {
        it.owlgram.android.OwlConfig.getPreferences().edit().putBoolean(key, value).apply();
    }

    public static void putInt(String key, int value) {
        ConfigStore.put(key, value);
    }
}
