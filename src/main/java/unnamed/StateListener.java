package unnamed;

/** Listener that ActionProvider.addListener registers. */
public interface StateListener {
}
