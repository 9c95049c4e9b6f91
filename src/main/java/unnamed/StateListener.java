package unnamed;

/** Listener that ActionProvider.addListener registers; told of state changes. */
public interface StateListener {
}
