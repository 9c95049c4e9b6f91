package unnamed;

/** Selection state of a list: active flag, index mapping, views and positions. */
public interface SelectionHandler {
    boolean isActive();

    void clear();

    int mapIndex(int index);

    ViewItem getView(int position);

    long getPosition(Request request);

    int resolvePosition(int index, ChatItem item);
}
