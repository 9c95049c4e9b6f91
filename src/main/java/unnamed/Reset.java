package unnamed;

/** Clears a cached state, then applies it again. */
public abstract class Reset {
    public final State state = new State();

    public abstract void apply(Scope scope);

    public static class State {
        public int count;
        public Object value;
    }
}
