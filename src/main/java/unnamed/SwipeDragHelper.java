/*
 * Turns the touch events passed to onInterceptTouchEvent and onTouchEvent into a drag or swipe of
 * one row at a time. ACTION_DOWN records the start and schedules a long-press drag. A move past
 * touch slop cancels that and, if the move is mostly sideways and allowed, starts a swipe. While a
 * row is selected, onDraw has the callback draw it offset and drag moves swap rows through onMove.
 * On release the row is animated back or off the list, then clearView and onSwiped follow.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Drives drag and swipe of a RecyclerView's rows from touches, as its callback allows: a long
 * press picks a row up to drag it over others, a sideways move swipes it, and on release the row
 * slides home, or off the list when swiped past the threshold.
 */
public final class SwipeDragHelper {
    /**
     * Action states double as a byte index into the movement flags: directions shifts by
     * actionState * 8, so swipe reads bits 8 to 15 and drag reads bits 16 to 23.
     */
    static final int ACTION_STATE_SWIPE = 1;
    static final int ACTION_STATE_DRAG = 2;
    final DragSwipeCallback mCallback;
    public RecyclerView mRecyclerView;
    /** The selected row's view, drawn over the others; its child index is looked up once. */
    public View mOverdrawChild;
    /**
     * -1 means the child index has not been looked up yet.
     */
    public int mOverdrawChildPosition = -1;
    ItemViewHolder mSelected;
    int mActionState;
    /**
     * The row under the finger at ACTION_DOWN; it is kept only until slop is passed or the gesture
     * ends.
     */
    private ItemViewHolder mPressed;
    private float mInitialX;
    private float mInitialY;
    private float mDx;
    private float mDy;
    /**
     * The row's top when it was picked up; adding mDy gives where the finger has put it, even
     * after swaps relay the rows out.
     */
    private int mSelectedStartTop;
    /**
     * Posted on ACTION_DOWN and removed on a slop move or a release, so it fires only when the
     * finger stays still; select ignores a null holder.
     */
    private final Runnable mLongPress = () -> select(mPressed, ACTION_STATE_DRAG);

    public SwipeDragHelper(DragSwipeCallback callback) {
        mCallback = callback;
    }

    public void attachToRecyclerView(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        recyclerView.touchHelper = this;
        recyclerView.setChildDrawingOrderCallback(new CallbackDelegate(this));
    }

    /**
     * Events are still fed through before a selection so that a long press or a slop move can
     * select; the gesture is claimed only once a row is selected.
     */
    boolean onInterceptTouchEvent(MotionEvent event) {
        onTouchEvent(event);
        return mSelected != null;
    }

    boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialX = event.getX();
                mInitialY = event.getY();
                mDx = mDy = 0;
                View child = mRecyclerView.findChildViewUnder(mInitialX, mInitialY);
                mPressed = child == null ? null : RecyclerView.getChildViewHolderInt(child);
                // No long press is scheduled while a row is already selected or when the callback
                // turns long-press drag off.
                if (mPressed != null && mSelected == null && mCallback.isLongPressDragEnabled()) {
                    mRecyclerView.postDelayed(mLongPress, ViewConfiguration.getLongPressTimeout());
                }
                break;
            case MotionEvent.ACTION_MOVE:
                mDx = event.getX() - mInitialX;
                mDy = event.getY() - mInitialY;
                int slop = ViewConfiguration.get(mRecyclerView.getContext()).getScaledTouchSlop();
                // Slop is tested on the larger axis. Once it is passed, mPressed is cleared, so
                // each gesture has one chance to start a swipe and the long press can no longer
                // select.
                if (mSelected == null && mPressed != null && Math.max(Math.abs(mDx), Math.abs(mDy)) > slop) {
                    mRecyclerView.removeCallbacks(mLongPress);
                    // A swipe needs a mostly sideways move in an allowed direction: mDx -40 with
                    // mDy 10 needs the left bit 4; a mostly vertical move just ends the press.
                    if (Math.abs(mDx) > Math.abs(mDy) && (directions(mPressed, ACTION_STATE_SWIPE) & (mDx < 0 ? 4 : 8)) != 0) {
                        select(mPressed, ACTION_STATE_SWIPE);
                    }
                    mPressed = null;
                }
                if (mActionState == ACTION_STATE_DRAG) {
                    moveIfNeeded();
                }
                mRecyclerView.invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mRecyclerView.removeCallbacks(mLongPress);
                mPressed = null;
                if (mSelected != null) {
                    // Only ACTION_UP can complete a swipe; a cancel always animates the row back.
                    release(event.getActionMasked() == MotionEvent.ACTION_UP);
                }
                break;
        }
        return true;
    }

    /** The absolute directions the row may move in the action state: 1 up, 2 down, 4 left, 8 right. */
    private int directions(ItemViewHolder holder, int actionState) {
        int flags = mCallback.convertToAbsoluteDirection(mCallback.getMovementFlags(holder), mRecyclerView.getLayoutDirection());
        // Flags 0x0C03 in the swipe state (1) give (0x0C03 >> 8) & 0xff = 0x0C, left and right.
        return (flags >> (actionState * 8)) & 0xff;
    }

    private void select(ItemViewHolder holder, int actionState) {
        // A row that the callback gives no directions in that state cannot be selected.
        if (holder == null || directions(holder, actionState) == 0) {
            return;
        }
        mSelected = holder;
        mActionState = actionState;
        mSelectedStartTop = holder.itemView.getTop();
        mOverdrawChild = holder.itemView;
        mOverdrawChildPosition = -1;
        mCallback.onSelectedChanged(holder);
        mRecyclerView.invalidate();
    }

    void onDraw(Canvas canvas) {
        if (mSelected != null) {
            int directions = directions(mSelected, mActionState);
            // Mask 12 (left or right) allows a sideways offset and mask 3 (up or down) a vertical
            // one. The current top is subtracted so that a row moved by a swap still follows the
            // finger.
            float dX = (directions & 12) != 0 ? mDx : 0;
            float dY = (directions & 3) != 0 ? mSelectedStartTop + mDy - mSelected.itemView.getTop() : 0;
            mCallback.onChildDraw(canvas, mRecyclerView, mSelected, dX, dY, mActionState, true);
        }
    }

    /** Swaps the dragged row with the nearest row that it covers past the move threshold. */
    private void moveIfNeeded() {
        // Skipped while a layout is pending or the row has no adapter position, because view tops
        // are then stale.
        if (mRecyclerView.isLayoutRequested() || mSelected.getAdapterPosition() < 0) {
            return;
        }
        int height = mSelected.itemView.getHeight();
        float top = mSelectedStartTop + mDy;
        ItemViewHolder target = null;
        for (ItemViewHolder holder : mRecyclerView.shownHolders()) {
            View view = holder.itemView;
            // A candidate must be covered by the threshold fraction of its own height: with a
            // threshold of 0.5 and a 100px row, 50px must be covered.
            float covered = mCallback.getMoveThreshold(0.5f) * view.getHeight();
            // A row below must be passed by the dragged bottom and a row above by the dragged top;
            // the selected row fails both tests because its top equals its own.
            boolean passed = view.getTop() > mSelected.itemView.getTop() ? top + height > view.getTop() + covered : view.getTop() < mSelected.itemView.getTop() && top < view.getBottom() - covered;
            if (passed && (target == null || Math.abs(view.getTop() - top) < Math.abs(target.itemView.getTop() - top))) {
                target = holder;
            }
        }
        if (target != null) {
            // At most one swap happens per move event: the one with the nearest passed row.
            mCallback.onMove(mSelected, target);
        }
    }

    private void release(boolean up) {
        ItemViewHolder holder = mSelected;
        int actionState = mActionState;
        View view = holder.itemView;
        int swipeDirection = 0;
        // A swipe counts only on ACTION_UP past the width fraction: with a 400px row and a
        // threshold of 0.5, |mDx| must reach 200.
        if (actionState == ACTION_STATE_SWIPE && up && Math.abs(mDx) >= view.getWidth() * mCallback.getSwipeThreshold()) {
            swipeDirection = mDx < 0 ? 4 : 8;
        }
        // A completed swipe slides the row a full width in the direction it was moving; otherwise
        // it returns to 0.
        float targetX = swipeDirection == 0 ? 0 : Math.signum(mDx) * view.getWidth();
        // State is cleared before the animation, so a new gesture can select another row while
        // this one settles.
        mSelected = null;
        mActionState = 0;
        mOverdrawChild = null;
        mOverdrawChildPosition = -1;
        // The type handed to the callback: 8 after a drag, 2 for a completed swipe, 4 for a swipe
        // that springs back.
        int animationType = actionState == ACTION_STATE_DRAG ? 8 : swipeDirection != 0 ? 2 : 4;
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat(View.TRANSLATION_X, targetX), PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f));
        animator.setDuration(mCallback.getAnimationDuration(mRecyclerView, animationType, targetX - view.getTranslationX(), -view.getTranslationY()));
        int direction = swipeDirection;
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mCallback.clearView(mRecyclerView, holder);
                if (direction != 0) {
                    // The translation is pinned at the end position before onSwiped, so the row
                    // stays off the list.
                    view.setTranslationX(targetX);
                    mCallback.onSwiped(holder, direction);
                }
            }
        });
        animator.start();
        // Sent at once, before the animation ends.
        mCallback.onSelectedChanged(null);
    }
}
