package unnamed;

import android.view.View;

import java.util.ArrayList;

/** Keeps the children of a RecyclerView that are hidden from layout while they animate out. */
public final class ChildHelper {
    public final RecyclerViewAnimatorListener callback;
    public final ChildHelperBucket bucket = new ChildHelperBucket();
    final ArrayList<View> hiddenViews = new ArrayList<>();

    public ChildHelper(RecyclerViewAnimatorListener callback) {
        this.callback = callback;
    }

    public void hide(View view) {
        bucket.set(callback.recyclerView.indexOfChild(view));
        hiddenViews.add(view);
    }

    public void unhideViewInternal(View view) {
        hiddenViews.remove(view);
    }
}
