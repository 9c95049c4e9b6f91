package unnamed;

import org.telegram.ui.ActionBar.BaseFragment;

/** Action-bar listener of a settings screen: the back button closes it. */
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
