/*
 * Action-bar click handler for an edit fragment. Id -1 closes the fragment only if checkDiscard
 * returns true, id 1 saves, and other ids do nothing.
 */
package unnamed;

public final class PagerScrollListener extends ClickListener {

    final EditFragment owner;

    public PagerScrollListener(EditFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemClick(int id) {
        if (id == -1) {
            if (this.owner.checkDiscard()) {
                this.owner.finishFragment();
            }
        } else if (id == 1) {
            this.owner.save();
        }
    }
}
