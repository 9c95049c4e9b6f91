/*
 * Declares what a chat list must offer: filtering by a query, binding and attaching items, mapping
 * between positions and indexes, selection, columns, scrolling and state checks such as loading,
 * animating, empty or reversed. Only signatures are given, so what each call does and the order of
 * calls is left to implementations.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

public interface ChatListController {
    void applyFilter(String query, String filter, boolean force);

    void attach(ChatItem item);

    void bindItem(int position, ChatItem item, boolean selected, int count, boolean animated);

    void clearSelection();

    void dismiss();

    Action createHolder(ChatInfo info, ThemeInfo theme, int type, boolean reuse);

    /**
     * Paired with findPosition, which maps the other way, from an index back to a position.
     */
    int findIndex(int position, ChatItem item);

    int findPosition(int index);

    /**
     * Returns a raw HashMap, so callers must cast keys and values themselves.
     */
    HashMap getCache();

    CharSequence getPrimaryText(int position);

    CharSequence getSecondaryText(int position);

    int getCount();

    ItemGroup ensureGroupCapacity(int index);

    boolean hasMore();

    int indexOfItem(Object item);

    boolean isReady();

    boolean isSelected(int position);

    void removeAt(int position);

    void scrollToTop();

    void setColumns(int columns);

    void setSelection(int position);

    boolean isAnimating();

    boolean isEnabled();

    boolean isEmpty();

    ChatInfo getInfo();

    String getTitle();

    void setSubtitle(CharSequence subtitle);

    boolean isVisible();

    boolean isLoading();

    boolean isReversed();

    void notifyChanged();

    void refresh();

    int getSelectedCount();

    ArrayList getItems();

    void reset();
}
