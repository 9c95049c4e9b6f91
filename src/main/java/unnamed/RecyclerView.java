/*
 * Lays out one row per adapter item, stacked top to bottom, and animates the differences the
 * adapter reports. Each notify call lands in onAdapterChange, which records where every shown row
 * stood before the first change since the last layout and shifts positions and flags. onLayout
 * then matches rows to positions, fetches or rebinds the rest through RecyclerViewRecycler, and
 * hands before-and-after pairs to the item animator. mChildHelper's bucket marks hidden children,
 * and every child scan here skips them.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A vertical list whose rows an adapter creates and binds. Changes that the adapter reports are
 * animated by the item animator on the next layout; rows animating out stay hidden children
 * until their animation ends.
 */
public class RecyclerView extends ViewGroup {
    public RecyclerAdapter mAdapter;
    public ListItemAnimator mItemAnimator;
    public final ChildHelper mChildHelper = new ChildHelper(new RecyclerViewAnimatorListener(this));
    public final RecyclerViewRecycler mRecycler = new RecyclerViewRecycler(this);
    SwipeDragHelper touchHelper;
    private DrawingOrderCallback drawingOrderCallback;
    /** Where each row was before the pending changes; filled by the first change after a layout. */
    private final HashMap<ItemViewHolder, ItemHolderInfo> preLayoutInfo = new HashMap<>();
    /**
     * Nesting depth of startInterceptRequestLayout calls; while it is above zero, requestLayout
     * only sets layoutWasDeferred.
     */
    private int interceptRequestLayoutDepth;
    private boolean layoutWasDeferred;

    public RecyclerView(Context context) {
        super(context);
        setItemAnimator(new ListItemAnimator());
    }

    public void setItemAnimator(ListItemAnimator animator) {
        mItemAnimator = animator;
        animator.setListener(mChildHelper.callback);
    }

    public void setAdapter(RecyclerAdapter adapter) {
        mAdapter = adapter;
        // Registering as observer routes the adapter's notify calls to onAdapterChange and
        // onDataSetChanged.
        adapter.observer = this;
        requestLayout();
    }

    public void setChildDrawingOrderCallback(DrawingOrderCallback callback) {
        drawingOrderCallback = callback;
        setChildrenDrawingOrderEnabled(callback != null);
    }

    public static ItemViewHolder getChildViewHolderInt(View view) {
        // Works only for children whose params the recycler replaced with this class's
        // LayoutParams; any other child fails the cast.
        return ((LayoutParams) view.getLayoutParams()).mViewHolder;
    }

    public View findChildViewUnder(float x, float y) {
        // Scans from the last child back, so with default drawing order the child drawn on top
        // wins.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (!mChildHelper.bucket.get(i) && x >= child.getLeft() && x < child.getRight() && y >= child.getTop() && y < child.getBottom()) {
                return child;
            }
        }
        return null;
    }

    /** The rows that stand in the layout, hidden ones left out. */
    ArrayList<ItemViewHolder> shownHolders() {
        ArrayList<ItemViewHolder> holders = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            if (!mChildHelper.bucket.get(i)) {
                holders.add(getChildViewHolderInt(getChildAt(i)));
            }
        }
        return holders;
    }

    /** kind 0 change, 1 insert, 2 remove, 3 move; a and b as the adapter's notify call has them. */
    void onAdapterChange(int kind, int a, int b) {
        mItemAnimator.endAnimations();
        for (ItemViewHolder holder : shownHolders()) {
            // Only the first change after a layout records a row's pre-layout info and old
            // position; later changes only move positions further. Nothing is recorded while
            // detached, so such changes lay out without animation.
            if (isAttachedToWindow() && !preLayoutInfo.containsKey(holder)) {
                preLayoutInfo.put(holder, mItemAnimator.obtainHolderInfo(holder));
                holder.mOldPosition = holder.mPosition;
            }
            int position = holder.mPosition;
            // Change flags rows in [a, a + b) with 2. Insert shifts rows at or after a by b.
            // Remove shifts rows past the range back by b and flags rows inside it with 8; for
            // example, removing 2 at 3 flags rows 3 and 4 and moves row 6 to 4.
            if (kind == 0 && position >= a && position < a + b) {
                holder.mFlags |= 2;
            } else if (kind == 1 && position >= a) {
                holder.mPosition += b;
            } else if (kind == 2 && position >= a + b) {
                holder.mPosition -= b;
            } else if (kind == 2 && position >= a) {
                holder.mFlags |= 8;
            } else if (kind == 3) {
                // The row at a goes to b and the rows between close the gap. Moving 1 to 3 turns
                // positions 1, 2, 3 into 3, 1, 2; moving 3 to 1 turns them into 2, 3, 1.
                holder.mPosition = position == a ? b : position + (a < b && position > a && position <= b ? -1 : a > b && position >= b && position < a ? 1 : 0);
            }
        }
        requestLayout();
    }

    void onDataSetChanged() {
        mItemAnimator.endAnimations();
        // Dropping the recorded info makes the next layout run without animation, and flag 4 makes
        // every shown row rebind there.
        preLayoutInfo.clear();
        for (ItemViewHolder holder : shownHolders()) {
            holder.mFlags |= 4;
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthSpec), getDefaultSize(getSuggestedMinimumHeight(), heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (mAdapter == null) {
            return;
        }
        boolean animate = !preLayoutInfo.isEmpty();
        int count = mAdapter.getItemCount();
        // rows[p] is the holder that will show position p; null entries are filled from the
        // recycler further down.
        ItemViewHolder[] rows = new ItemViewHolder[count];
        ArrayList<ItemViewHolder> gone = new ArrayList<>();
        for (ItemViewHolder holder : shownHolders()) {
            int position = holder.mPosition;
            boolean replaced = (holder.mFlags & 2) != 0 && animate && !mItemAnimator.canReuseUpdatedViewHolder(holder, null);
            // A row leaves if it is flagged removed, lies past the new count, or lost its position
            // to an earlier child. It also leaves if it changed while animating and the animator
            // will not reuse it in place.
            if ((holder.mFlags & 8) != 0 || position >= count || rows[position] != null || replaced) {
                gone.add(holder);
            } else {
                rows[position] = holder;
            }
        }
        for (ItemViewHolder holder : gone) {
            // Mask 10 tests flags 2 and 8 together. A changed but not removed row whose position
            // is still free gets a freshly bound replacement, linked to it so the change animates
            // from old to new.
            if ((holder.mFlags & 10) == 2 && holder.mPosition < count && rows[holder.mPosition] == null) {
                ItemViewHolder fresh = rows[holder.mPosition] = mRecycler.getViewForPosition(holder.mPosition);
                holder.mShadowingHolder = fresh;
                fresh.mShadowedHolder = holder;
            }
            // With recorded info, the old row stays as a hidden, non-recyclable child; otherwise
            // it is dropped at once. The bucket entry is removed before removeViewAt so bucket
            // indices keep matching child indices.
            if (animate && preLayoutInfo.containsKey(holder)) {
                mChildHelper.hide(holder.itemView);
                holder.setIsRecyclable(false);
            } else {
                int index = indexOfChild(holder.itemView);
                mChildHelper.bucket.remove(index);
                removeViewAt(index);
                mRecycler.recycleViewHolderInternal(holder);
            }
        }
        int width = r - l - getPaddingLeft() - getPaddingRight();
        int y = getPaddingTop();
        for (int position = 0; position < count; position++) {
            ItemViewHolder holder = rows[position];
            boolean appeared = holder == null || holder.mShadowedHolder != null;
            if (holder == null) {
                holder = rows[position] = mRecycler.getViewForPosition(position);
            } else if ((holder.mFlags & 6) != 0) {
                mAdapter.onBindViewHolder(holder, position);
            }
            holder.mFlags &= ~6;
            View view = holder.itemView;
            if (view.getParent() == null) {
                addView(view);
            }
            // A non-negative height is applied exactly, while negative MATCH_PARENT or
            // WRAP_CONTENT measures unconstrained. With padding 8 and heights 40 and 60, rows sit
            // at 8–48 and 48–108.
            int height = view.getLayoutParams().height;
            view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), height >= 0 ? MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY) : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            view.layout(getPaddingLeft(), y, getPaddingLeft() + width, y + view.getMeasuredHeight());
            y += view.getMeasuredHeight();
        }
        if (!animate) {
            return;
        }
        // Each row gets one animation: a change pair, a persistence from its recorded spot, or an
        // appearance. animateChange removes the old holder's info from the map, so the gone loop
        // does not also animate it disappearing.
        for (ItemViewHolder holder : rows) {
            ItemHolderInfo post = mItemAnimator.obtainHolderInfo(holder);
            ItemViewHolder old = holder.mShadowedHolder;
            if (old != null) {
                mItemAnimator.animateChange(old, holder, preLayoutInfo.remove(old), post);
            } else if (preLayoutInfo.containsKey(holder)) {
                mItemAnimator.animatePersistence(holder, preLayoutInfo.get(holder), post);
            } else {
                mItemAnimator.animateAppearance(holder, null, post);
            }
        }
        for (ItemViewHolder holder : gone) {
            if (preLayoutInfo.containsKey(holder)) {
                mItemAnimator.animateDisappearance(holder, preLayoutInfo.get(holder), null);
            }
        }
        preLayoutInfo.clear();
        mItemAnimator.runPendingAnimations();
    }

    public void startInterceptRequestLayout() {
        interceptRequestLayoutDepth++;
    }

    /** Ends a hold of layout requests; a request held meanwhile is made now if performLayout. */
    public void stopInterceptRequestLayout(boolean performLayout) {
        // Only the outermost stop with performLayout requests layout. With false, the deferred
        // flag stays set for a later stop that reaches zero with true.
        if (--interceptRequestLayoutDepth == 0 && layoutWasDeferred && performLayout) {
            layoutWasDeferred = false;
            requestLayout();
        }
    }

    @Override
    public void requestLayout() {
        if (interceptRequestLayoutDepth > 0) {
            layoutWasDeferred = true;
        } else {
            super.requestLayout();
        }
    }

    @Override
    public void removeDetachedView(View child, boolean animate) {
        super.removeDetachedView(child, animate);
    }

    @Override
    protected int getChildDrawingOrder(int childCount, int drawingPosition) {
        return drawingOrderCallback == null ? drawingPosition : drawingOrderCallback.adjustOverdrawPosition(childCount, drawingPosition);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The touch helper draws before the children, so its drawing sits beneath them.
        if (touchHelper != null) {
            touchHelper.onDraw(canvas);
        }
        super.dispatchDraw(canvas);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return touchHelper != null && touchHelper.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return touchHelper != null ? touchHelper.onTouchEvent(event) : super.onTouchEvent(event);
    }

    /** A row's layout parameters, which also carry its holder. */
    public static class LayoutParams extends ViewGroup.LayoutParams {
        /**
         * Back-link from a row's view to its holder, set by the recycler when it creates the
         * holder.
         */
        public ItemViewHolder mViewHolder;

        public LayoutParams(ViewGroup.LayoutParams source) {
            // A null source falls back to MATCH_PARENT width and WRAP_CONTENT height.
            super(source != null ? source : new ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
        }
    }
}
