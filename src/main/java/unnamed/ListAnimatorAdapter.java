/*
 * Item animator for a list screen. When pending work exists it registers a running animation with
 * the screen's animation tracker. It invalidates the list view on each progress step and item
 * update, and reports completion using the same index.
 */
package unnamed;

public final class ListAnimatorAdapter extends ListItemAnimator {


    /**
     * Tracker token. It is -1 until the first registration, then holds whatever
     * setAnimationInProgress returned.
     */
    int animationIndex;
    final ListScreen owner;

    public ListAnimatorAdapter(ListScreen owner) {
        this.animationIndex = -1;
        this.owner = owner;
    }

    @Override
    public final void onAllAnimationsDone() {
        this.owner.getAnimationTracker().onAnimationFinish(this.animationIndex);
    }

    @Override
    public final void onAnimationProgress() {
        ListScreen.getListView(this.owner).invalidate();
    }

    @Override
    public final void onItemUpdate(ItemViewHolder itemViewHolder) {
        ListScreen.getListView(this.owner).invalidate();
    }

    @Override
    public final void runPendingAnimations() {
        boolean isRunning = false;
        // Registration happens only when at least one of the four pending queues has work. An
        // empty pass leaves the tracker untouched.
        if (!(this.mPendingRemovals.isEmpty() && this.mPendingMoves.isEmpty() && this.mPendingChanges.isEmpty() && this.mPendingAdditions.isEmpty())) {
            isRunning = true;
        }
        if (isRunning) {
            this.animationIndex = this.owner.getAnimationTracker().setAnimationInProgress(this.animationIndex, null, true);
        }
        super.runPendingAnimations();
    }
}
