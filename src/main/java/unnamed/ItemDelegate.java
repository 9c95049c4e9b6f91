package unnamed;

/** Marks a delegate that list items are handed to. */
public interface ItemDelegate {
}
