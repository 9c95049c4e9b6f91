package unnamed;

/** A view of a list at a position. */
public class ViewItem {
}
