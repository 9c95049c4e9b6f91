/*
 * Maps each list-change callback from ItemHolderInfo positions onto four coordinate-based abstract
 * hooks, which subclasses implement. Positions that differ become moves. Otherwise the item
 * becomes an add or a remove, or is finished at once.
 */
package unnamed;

/**
 * Sorts what the list asks for into adds, removes, moves and changes, which the subclass queues
 * and runs.
 */
public abstract class DefaultAnimator extends ItemAnimator {
    public boolean mSupportsChangeAnimations = true;

    @Override
    public boolean animateAppearance(ItemViewHolder holder, ItemHolderInfo preInfo, ItemHolderInfo postInfo) {
        // A null preInfo means the item has no earlier position, so it is animated as an add. A
        // changed left or top makes it a move, for example from (0,40) to (0,80).
        if (preInfo != null && (preInfo.left != postInfo.left || preInfo.top != postInfo.top)) {
            return animateMove(holder, preInfo.left, preInfo.top, postInfo.left, postInfo.top);
        }
        return animateAdd(holder);
    }

    /**
     * Both positions are ignored here; every disappearing item goes to animateRemove.
     */
    public boolean animateDisappearance(ItemViewHolder holder, ItemHolderInfo preInfo, ItemHolderInfo postInfo) {
        return animateRemove(holder);
    }

    public boolean animatePersistence(ItemViewHolder holder, ItemHolderInfo preInfo, ItemHolderInfo postInfo) {
        if (preInfo.left != postInfo.left || preInfo.top != postInfo.top) {
            return animateMove(holder, preInfo.left, preInfo.top, postInfo.left, postInfo.top);
        }
        // An item that stayed in place needs no animation, so it is finished at once, and false
        // tells the caller no animation was started.
        dispatchAnimationFinished(holder);
        return false;
    }

    @Override
    public boolean animateChange(ItemViewHolder oldHolder, ItemViewHolder newHolder, ItemHolderInfo preInfo, ItemHolderInfo postInfo) {
        // Unpacks the old and new left and top, so subclasses only handle plain coordinates.
        return animateChange(oldHolder, newHolder, preInfo.left, preInfo.top, postInfo.left, postInfo.top);
    }

    public abstract boolean animateAdd(ItemViewHolder holder);

    public abstract boolean animateRemove(ItemViewHolder holder);

    public abstract boolean animateMove(ItemViewHolder holder, int fromX, int fromY, int toX, int toY);

    public abstract boolean animateChange(ItemViewHolder oldHolder, ItemViewHolder newHolder, int fromX, int fromY, int toX, int toY);

    /**
     * Finishing an item removes its animated view through the base class.
     */
    public final void dispatchAnimationFinished(ItemViewHolder holder) {
        removeAnimatedView(holder);
    }
}
