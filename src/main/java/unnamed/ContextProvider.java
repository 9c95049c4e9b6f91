package unnamed;

/**
 * Provides the application context that its module holds.
 */
public final class ContextProvider implements ParamsProvider {
    public final ContextModule holder;

    public ContextProvider(ContextModule holder) {
        this.holder = holder;
    }

    @Override
    public Object get() {
        return holder.value;
    }
}
