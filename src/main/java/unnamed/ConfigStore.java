package unnamed;

/**
 * Configuration entry of the given kind; creating it has no other effect.
 */
public class ConfigStore {
    public final int kind;

    public ConfigStore(int kind) {
        this.kind = kind;
    }
}
