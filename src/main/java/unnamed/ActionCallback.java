/*
 * Handles menu clicks for a PendingActionScreen: -1 closes the screen, 1 closes it and then runs
 * its pending action, and 2 discards that action.
 */
package unnamed;

import org.telegram.ui.PendingActionScreen;

public final class ActionCallback extends ClickListener {

    final PendingActionScreen outer;

    public ActionCallback(PendingActionScreen screen) {
        this.outer = screen;
    }

    @Override
    public final void onItemClick(int action) {
        if (action == -1) {
            outer.finishFragment();
        } else if (action == 1) {
            PendingActionScreen screen;
            // If no action is pending, item 1 does nothing. The screen is closed with false before
            // the action runs, and the action is read again after that.
            if (PendingActionScreen.getPendingAction(outer) != null) {
                screen = outer;
                screen.finishFragment(false);
                PendingActionScreen.getPendingAction(outer).execute();
            }
        } else if (action == 2) {
            PendingActionScreen.setPendingAction(outer, null);
        }
    }
}
