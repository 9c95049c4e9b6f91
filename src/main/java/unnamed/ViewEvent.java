package unnamed;

/** An event reported by a view. */
public class ViewEvent {
}
