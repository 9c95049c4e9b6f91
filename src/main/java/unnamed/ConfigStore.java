package unnamed;

/**
 * Configuration entry of the given kind; creating it has no other effect.
 */
public class ConfigStore {
    public final int kind;

    public ConfigStore(int kind) {
        this.kind = kind;
    }

    /** Saves an app setting in the "owlconfig" preferences. */
    public static void put(String key, int value) {
        it.owlgram.android.OwlConfig.putInt(key, value);
    }

    public static void put(String key, String value) {
        it.owlgram.android.OwlConfig.putString(key, value);
    }
}
