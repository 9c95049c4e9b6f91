/*
 * Runnable that hands a list result back to an ItemListView. The constructor used fixes mode, and
 * mode picks the static callback that run() invokes.
 */
package unnamed;

import java.util.ArrayList;

import org.telegram.ui.Components.ItemListView;

public final class ChatListTask implements Runnable {
    public final int mode;
    public final ItemListView view;
    public final int position;
    public final String text;
    public final ArrayList items;

    /**
     * Putting position before text selects mode 1, which run() routes to onItemsReceived.
     */
    public ChatListTask(ItemListView view, int position, String text, ArrayList items) {
        this.mode = 1;
        this.view = view;
        this.position = position;
        this.text = text;
        this.items = items;
    }

    /**
     * Putting text first selects mode 0, which run() routes to onItemsLoaded.
     */
    public ChatListTask(ItemListView view, String text, ArrayList items, int position) {
        this.mode = 0;
        this.view = view;
        this.text = text;
        this.items = items;
        this.position = position;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        String text = this.text;
        ItemListView view = this.view;
        int position = this.position;
        ArrayList items = this.items;
        switch (mode) {
            case 0:
                ItemListView.onItemsLoaded(view, position, text, items);
                return;
            // Any mode other than 0 lands here. The constructors only ever set 0 or 1.
            default:
                ItemListView.onItemsReceived(view, position, text, items);
                return;
        }
    }
}
