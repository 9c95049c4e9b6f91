/*
 * Forwards action bar menu clicks to the owning edit screen, which does the actual close or save
 * work.
 */
package unnamed;

public final class EditMenuClickListener extends ClickListener {
    final EditScreen owner;

    public EditMenuClickListener(EditScreen editScreen) {
        this.owner = editScreen;
    }

    @Override
    public final void onItemClick(int i) {
        if (i == -1) {
            // Item -1 closes only when checkCanClose allows it; ids other than -1 and 1 do
            // nothing.
            if (this.owner.checkCanClose()) {
                this.owner.finishFragment();
            }
        } else if (i == 1) {
            this.owner.onDonePressed();
        }
    }
}
