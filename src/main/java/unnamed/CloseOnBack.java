package unnamed;

import org.telegram.ui.ActionBar.BaseFragment;

/** Action-bar listener of a screen whose only button is back: it closes the screen. */
public final class CloseOnBack extends ClickListener {
    private final BaseFragment fragment;

    public CloseOnBack(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int id) {
        if (id == -1) {
            fragment.finishFragment();
        }
    }
}
