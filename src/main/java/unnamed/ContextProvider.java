package unnamed;

/**
 * Provides the context that its holder keeps.
 */
public class ContextProvider implements ParamsProvider {
    public final Holder holder;

    public ContextProvider(Object context) {
        this.holder = new Holder(context);
    }

    @Override
    public Object get() {
        return holder.value;
    }

    public static final class Holder {
        public final Object value;

        public Holder(Object value) {
            this.value = value;
        }
    }
}
