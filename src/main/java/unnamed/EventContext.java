package unnamed;

/** Where a timed event happened. */
public interface EventContext {
}
