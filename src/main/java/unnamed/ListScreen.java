package unnamed;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;

import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.TextListAdapter;

/**
 * The recent hashtags, a row each, whose changes are animated: a row is dragged to a new place after
 * a long press, and swiped left or right to remove it; the order and the removals are saved.
 */
public class ListScreen extends BaseFragment {
    private RecyclerView listView;
    public TextListAdapter adapter;
    /** Whether a row was moved or removed since the screen opened. */
    private boolean changed;

    @Override
    public View createView(Context context) {
        listView = new RecyclerView(context);
        listView.setItemAnimator(new ListAnimatorAdapter(this));
        adapter = new TextListAdapter();
        listView.setAdapter(adapter);
        new SwipeDragHelper(new DragSwipeCallback() {
            @Override
            public int getMovementFlags(ItemViewHolder viewHolder) {
                return makeFlag(3, 12);
            }

            @Override
            public boolean onMove(ItemViewHolder viewHolder, ItemViewHolder target) {
                adapter.moveItem(viewHolder.getAdapterPosition(), target.getAdapterPosition());
                changed = true;
                return true;
            }

            @Override
            public void onSwiped(ItemViewHolder viewHolder, int direction) {
                adapter.removeItem(viewHolder.getAdapterPosition());
                changed = true;
            }

            @Override
            public void onSelectedChanged(ItemViewHolder viewHolder) {
            }
        }).attachToRecyclerView(listView);
        return fragmentView = listView;
    }

    /** Rows moved or removed are kept as the saved recent hashtags, the first row the newest. */
    @Override
    public void onFragmentDestroy() {
        if (!changed) {
            super.onFragmentDestroy();
            return;
        }
        ArrayList<HashtagEntry> entries = new ArrayList<>();
        int now = (int) (System.currentTimeMillis() / 1000);
        for (int i = 0; i < adapter.items.size(); i++) {
            HashtagEntry entry = new HashtagEntry();
            entry.hashtag = adapter.items.get(i);
            entry.date = now - i;
            entries.add(entry);
        }
        MessagesStorage storage = getAccountInstance().getMessagesStorage();
        storage.getStorageQueue().postRunnable(() -> {
            storage.clearRecentHashtags();
            storage.putRecentHashtags(entries);
        });
        super.onFragmentDestroy();
    }

    /** Holds back notifications while the list animates. */
    public NotificationCenter getAnimationTracker() {
        return getNotificationCenter();
    }

    public static RecyclerView getListView(ListScreen screen) {
        return screen.listView;
    }
}
