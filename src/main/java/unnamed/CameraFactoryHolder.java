package unnamed;

/** The camera update factory of the maps service, set once the map is initialised. */
public final class CameraFactoryHolder {
    public static BaseProxy delegate;

    public static BaseProxy getDelegate() {
        return Checks.checkNotNull(delegate, "CameraUpdateFactory is not initialized");
    }
}
