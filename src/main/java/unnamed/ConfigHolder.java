/*
 * Immutable Base2 subclass holding the single Config2 given at construction.
 */
package unnamed;

public final class ConfigHolder extends Base2 {
    public final Config2 config;

    public ConfigHolder(Config2 configVal) {
        super();
        config = configVal;
    }
}
