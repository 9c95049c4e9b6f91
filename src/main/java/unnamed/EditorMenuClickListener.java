/*
 * Handles the action bar menu of an EditorScreen: id -1 closes the screen, and id 1 hands the
 * trimmed field values to the delegate, then shows them in the fields.
 */
package unnamed;

public final class EditorMenuClickListener extends ClickListener
{
    final EditorScreen outer;

    public EditorMenuClickListener(final EditorScreen outer) {
        super();
        this.outer = outer;
    }

    @Override
    public final void onItemClick(final int id) {
        if (id == -1) {
            this.outer.finishFragment();
        }
        else if (id == 1) {
            EditorScreen.applyChanges(this.outer);
            // Runs after applyChanges so the views show the applied state.
            EditorScreen.refreshViews(this.outer);
        }
    }
}
