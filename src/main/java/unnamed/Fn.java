package unnamed;

/** A character predicate. */
public abstract class Fn {
    public abstract boolean matches(char c);
}
