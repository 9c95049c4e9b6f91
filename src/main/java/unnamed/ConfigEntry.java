/*
 * Immutable holder of one int, set at construction.
 */
package unnamed;

public final class ConfigEntry {
    public final int value;

    public ConfigEntry(int value) {
        this.value = value;
    }
}
