/*
 * Wraps a ParamsProvider so its value is made once. of returns an existing LazyProvider as it is.
 * get uses a checked lock and sets provider to null after the first call.
 */
package unnamed;

/**
 * Asks its provider once, on the first get, and keeps the value.
 */
public final class LazyProvider implements LazyValue, ParamsProvider {
    private ParamsProvider provider;
    private volatile Object value;

    private LazyProvider(ParamsProvider provider) {
        this.provider = provider;
    }

    public static LazyValue of(ParamsProvider provider) {
        return provider instanceof LazyProvider ? (LazyValue) provider : new LazyProvider(provider);
    }

    @Override
    public Object get() {
        if (provider != null) {
            synchronized (this) {
                if (provider != null) {
                    value = provider.get();
                    // A null provider marks the value as made and lets the provider go.
                    provider = null;
                }
            }
        }
        return value;
    }
}
