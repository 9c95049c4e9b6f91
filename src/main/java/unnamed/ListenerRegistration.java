/*
 * Bundles a registration's builder, listener holder, features, auto-resolve flag and method key.
 */
package unnamed;

/** Registers a held listener by running the builder's register call. */
public final class ListenerRegistration {
    public final RegistrationBuilder builder;
    public final LocationHolder holder;
    public final ApiFeature[] features;
    public final boolean autoResolve;
    public final int methodKey;

    public ListenerRegistration(RegistrationBuilder builder, LocationHolder holder, ApiFeature[] features, boolean autoResolve, int methodKey) {
        this.builder = builder;
        this.holder = holder;
        this.features = features;
        this.autoResolve = autoResolve;
        this.methodKey = methodKey;
    }

    /**
     * registerCall is cast to ApiCallRunnable, so a value of any other type throws
     * ClassCastException.
     */
    public void register() {
        ((ApiCallRunnable) builder.registerCall).run();
    }
}
