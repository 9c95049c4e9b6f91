package unnamed;

import android.content.Context;
import android.view.View;

import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.u4;

/**
 * A screen with a list of rows whose changes are animated: a row is dragged to a new place after
 * a long press, and swiped left or right to remove it.
 */
public class ListScreen extends BaseFragment {
    private RecyclerView listView;
    public u4 adapter;

    @Override
    public View createView(Context context) {
        listView = new RecyclerView(context);
        listView.setItemAnimator(new ListAnimatorAdapter(this));
        adapter = new u4();
        listView.setAdapter(adapter);
        new SwipeDragHelper(new DragSwipeCallback() {
            @Override
            public int getMovementFlags(ItemViewHolder viewHolder) {
                return makeFlag(3, 12);
            }

            @Override
            public boolean onMove(ItemViewHolder viewHolder, ItemViewHolder target) {
                adapter.moveItem(viewHolder.getAdapterPosition(), target.getAdapterPosition());
                return true;
            }

            @Override
            public void onSwiped(ItemViewHolder viewHolder, int direction) {
                adapter.removeItem(viewHolder.getAdapterPosition());
            }

            @Override
            public void onSelectedChanged(ItemViewHolder viewHolder) {
            }
        }).attachToRecyclerView(listView);
        return fragmentView = listView;
    }

    /** Holds back notifications while the list animates. */
    public NotificationCenter getAnimationTracker() {
        return getNotificationCenter();
    }

    public static RecyclerView getListView(ListScreen screen) {
        return screen.listView;
    }
}
