package unnamed;

public final class EditorMenuClickListener extends ClickListener
{
    final EditorScreen outer;

    public EditorMenuClickListener(final EditorScreen outer) {
        super();
        this.outer = outer;
    }

    @Override
    public final void onItemClick(final int n) {
        if (n == -1) {
            this.outer.finishFragment();
        }
        else if (n == 1) {
            EditorScreen.applyChanges(this.outer);
            // Runs after applyChanges so the views show the applied state.
            EditorScreen.refreshViews(this.outer);
        }
    }
}
