/*
 * Action-bar click handler for an editor fragment. Id -1 finishes it only when checkCanLeave
 * returns true, id 1 applies changes, and other ids are ignored.
 */
package unnamed;

public final class PagerScrollListenerAlt extends ClickListener {
    final EditorFragment owner;

    public PagerScrollListenerAlt(EditorFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemClick(int id) {
        if (id == -1) {
            if (this.owner.checkCanLeave()) {
                this.owner.finishFragment();
            }
        } else if (id == 1) {
            this.owner.applyChanges();
        }
    }
}
