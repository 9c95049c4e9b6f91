package unnamed;

/** The media source that a factory builds for one item. */
public interface BuiltAction {
}
