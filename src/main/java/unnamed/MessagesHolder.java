package unnamed;

/** A message list with a selection. */
public interface MessagesHolder {
    void clearSelection();
}
