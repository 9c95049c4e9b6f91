package unnamed;

import org.telegram.ui.ActionBar.BaseFragment;

/**
 * A screen with a floating view over its content.
 */
public class BaseScreen extends BaseFragment {
    protected FloatingView floatingView;

    public static FloatingView getFloatingView(BaseScreen screen) {
        return screen.floatingView;
    }
}
