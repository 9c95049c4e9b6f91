package unnamed;

import org.telegram.ui.ActionBar.BaseFragment;

/**
 * A screen that loads an item and shows it through its state's presenter.
 */
public abstract class Host extends BaseFragment {
    protected Object state;

    public static Object getState(Host host) {
        return host.state;
    }
}
