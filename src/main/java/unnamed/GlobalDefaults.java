/*
 * Holds one shared NativeLibLoader, created once when the class loads.
 */
package unnamed;

public abstract class GlobalDefaults {
    public static final NativeLibLoader sharedPool = new NativeLibLoader(4);
}
