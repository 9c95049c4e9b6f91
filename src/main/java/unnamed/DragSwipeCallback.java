/*
 * Base for drag-and-swipe handling on a RecyclerView. Subclasses supply movement flags and react
 * to moves, swipes and selection changes. While an item is active, onChildDraw translates it and
 * raises its elevation above its siblings, keeping the original elevation as a Float in the view's
 * tag. clearView restores that value and resets the translation, so it should follow the drawing
 * calls. The class also computes auto-scroll steps for dragging near an edge and picks animation
 * durations.
 */
package unnamed;

import android.graphics.Canvas;
import android.view.View;
import android.view.animation.Interpolator;

import java.lang.reflect.Field;

public abstract class DragSwipeCallback {
    private static final Interpolator sDragScrollInterpolator = new ScrollInterpolator(0);
    private static final Interpolator sDragViewScrollCapInterpolator = new ScrollInterpolator(1);
    private int mCachedMaxScrollSpeed = -1;

    // Packs drag flags, swipe flags and their union into one movement-flag value.
    public static int makeFlag(int dragFlags, int swipeFlags) {
        // Example: makeFlag(3, 12) = (3 << 16) | (12 << 8) | 15 = 196608 | 3072 | 15 = 199695.
        return dragFlags << 16 | (swipeFlags << 8 | (swipeFlags | dragFlags) << 0);
    }

    public void clearView(RecyclerView recyclerView, ItemViewHolder viewHolder) {
        View view = viewHolder.itemView;
        // A Float tag exists only if onChildDraw saved the elevation during an active drag.
        // Clearing the tag lets the next drag save a fresh value.
        Object tag = view.getTag();
        if (tag instanceof Float) {
            float elevation = (Float) tag;
            Field field = ViewCompatAccess.reflectedField;
            ViewElevationHelper.setElevation(view, elevation);
        }
        view.setTag((Object) null);
        view.setTranslationX(0.0f);
        view.setTranslationY(0.0f);
    }

    // Turns relative direction flags into absolute ones for the given layout direction.
    public int convertToAbsoluteDirection(int flags, int layoutDirection) {
        // Bits outside the mask pass through unchanged, and input with no bits in the mask is
        // returned as is.
        int masked = flags & 3158064;
        if (masked == 0) {
            return flags;
        }
        int otherFlags = flags & (~masked);
        if (layoutDirection == 0) {
            return otherFlags | (masked >> 2);
        }
        // For any non-zero layout direction, the masked bits shift right by one. Bits that stay
        // inside the mask shift right by two more, and those that land outside it are kept where
        // they are.
        int shifted = masked >> 1;
        int spilledFlags = shifted & (~3158064);
        return otherFlags | spilledFlags | ((shifted & 3158064) >> 2);
    }

    public long getAnimationDuration(RecyclerView recyclerView, int animationType, float animateDx, float animateDy) {
        ListItemAnimator animator = recyclerView.mItemAnimator;
        // Without an item animator, fixed defaults apply: 200 for type 8 and 250 for any other
        // type.
        if (animator == null) {
            return animationType == 8 ? 200 : 250;
        }
        return animationType == 8 ? animator.getMoveDuration() : animator.getRemoveDuration();
    }

    public abstract int getMovementFlags(ItemViewHolder viewHolder);

    public float getMoveThreshold(float defaultValue) {
        return defaultValue;
    }

    public float getSwipeThreshold() {
        return 0.5f;
    }

    public float getSwipeVelocityThreshold(float defaultValue) {
        return defaultValue;
    }

    public final int interpolateOutOfBoundsScroll(int viewSize, int viewSizeOutOfBounds, long msSinceStartScroll) {
        // The maximum speed is computed once per callback, on first use, from 20 dp. It is then
        // reused.
        if (this.mCachedMaxScrollSpeed == -1) {
            this.mCachedMaxScrollSpeed = AndroidUtilities.dp(20.0f);
        }
        int maxScroll = this.mCachedMaxScrollSpeed;
        int outOfBounds = Math.abs(viewSizeOutOfBounds);
        int direction = (int) Math.signum((float) viewSizeOutOfBounds);
        // How far the item is out of bounds, relative to the view size, capped at 1. This ratio
        // sets the scroll cap through the cap interpolator, signed by the direction.
        float outOfBoundsRatio = Math.min(1.0f, (((float) outOfBounds) * 1.0f) / ((float) viewSize));
        int cappedScroll = (int) (sDragViewScrollCapInterpolator.getInterpolation(outOfBoundsRatio) * ((float) (direction * maxScroll)));
        // After 500 ms the time ratio stays at 1, so the full capped speed applies. Before that,
        // the speed ramps with elapsed time.
        float timeRatio = msSinceStartScroll > 500 ? 1.0f : ((float) msSinceStartScroll) / 500.0f;
        int interpolatedScroll = (int) (sDragScrollInterpolator.getInterpolation(timeRatio) * ((float) cappedScroll));
        // A result that rounds to zero is replaced by a one-pixel step, so scrolling keeps moving
        // while the item stays out of bounds.
        if (interpolatedScroll == 0) {
            return viewSizeOutOfBounds > 0 ? 1 : -1;
        }
        return interpolatedScroll;
    }

    public boolean isLongPressDragEnabled() {
        // Long-press dragging is turned off only for NoLongPressCallback subclasses.
        return !(this instanceof NoLongPressCallback);
    }

    public void onChildDraw(Canvas c, RecyclerView recyclerView, ItemViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        View view = viewHolder.itemView;
        // The null tag check makes the elevation lift happen once per drag. Later frames only
        // update the translation.
        if (isCurrentlyActive && view.getTag() == null) {
            Field field = ViewCompatAccess.reflectedField;
            Float originalElevation = ViewElevationHelper.getElevation(view);
            int childCount = recyclerView.getChildCount();
            float highestElevation = 0.0f;
            for (int i = 0; i < childCount; i++) {
                View child = recyclerView.getChildAt(i);
                if (child != view) {
                    Field field2 = ViewCompatAccess.reflectedField;
                    float childElevation = ViewElevationHelper.getElevation(child);
                    if (childElevation > highestElevation) {
                        highestElevation = childElevation;
                    }
                }
            }
            // Lift the active item above all its siblings.
            ViewElevationHelper.setElevation(view, highestElevation + 1.0f);
            // Saving the original elevation here is what lets clearView restore it. The non-null
            // tag also stops later frames from lifting the item again.
            view.setTag(originalElevation);
        }
        view.setTranslationX(dX);
        view.setTranslationY(dY);
    }

    public abstract boolean onMove(ItemViewHolder viewHolder, ItemViewHolder target);

    public abstract void onSwiped(ItemViewHolder viewHolder, int direction);

    public abstract void onSelectedChanged(ItemViewHolder viewHolder);
}
