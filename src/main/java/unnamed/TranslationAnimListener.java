/*
 * Toggle that shifts the screen's floating view 6 dp when its state changes, up when toggled on
 * and down when toggled off.
 */
package unnamed;

import org.telegram.ui.ToggleScreen;

public final class TranslationAnimListener extends ToggleView {
    final BaseScreen owner;

    public TranslationAnimListener(ToggleScreen screen) {
        this.owner = screen;
    }

    @Override
    public final boolean isActive() {
        // Always reports inactive, whatever the toggle state.
        return false;
    }

    @Override
    public final void onToggle(boolean toggled) {
        super.onToggle(toggled);
        FloatingView floatingView = BaseScreen.getFloatingView(this.owner);
        int direction = toggled ? -1 : 1;
        floatingView.setTranslationY((float) (AndroidUtilities.dp(6.0f) * direction));
    }
}
