package unnamed;

import android.content.Context;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;

/**
 * A scrolling list as the code calls it: its adapter, its rows on screen by position, the first
 * and last positions in view, and a scroll listener told of states and scrolls in pixels.
 */
public class ScrollingListView extends ListView {
    private int lastFirst = -1;
    private int lastTop;

    /** An adapter whose item count is getItemCount(). */
    public abstract static class Adapter extends BaseAdapter {
        public int getItemCount() {
            return getCount();
        }
    }

    public ScrollingListView(Context context) {
        super(context);
    }

    public void setScrollListener(ScrollListenerBase listener) {
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                listener.onStateChanged(ScrollingListView.this, scrollState);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                View first = getChildAt(0);
                int top = first == null ? 0 : first.getTop();
                int dy = firstVisibleItem == lastFirst ? lastTop - top : 0;
                lastFirst = firstVisibleItem;
                lastTop = top;
                listener.onScrolled(ScrollingListView.this, 0, dy);
            }
        });
    }

    public Adapter getListAdapter() {
        return (Adapter) getAdapter();
    }

    public RecyclerChildView findViewHolderForAdapterPosition(int position) {
        View child = getChildAt(position - getFirstVisiblePosition());
        return child == null ? null : new RecyclerChildView(child);
    }

    public void smoothScrollVertically(int dx, int dy, Interpolator interpolator) {
        smoothScrollBy(dy, 200);
    }

    /** The first position in view, or -1 when nothing is. */
    public int findFirstVisibleItemPosition() {
        return getChildCount() == 0 ? -1 : getFirstVisiblePosition();
    }

    public int findLastVisibleItemPosition() {
        return getChildCount() == 0 ? -1 : getLastVisiblePosition();
    }
}
