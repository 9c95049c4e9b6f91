package unnamed;

import org.telegram.ui.ActionBar.BaseFragment;

/** A screen with a selected item index. */
public class IndexedScreen extends BaseFragment {
    public int selectedIndex = -1;

    public static void selectItem(IndexedScreen screen, int position) {
        screen.selectedIndex = position;
    }
}
