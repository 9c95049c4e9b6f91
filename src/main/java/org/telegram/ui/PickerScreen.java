package org.telegram.ui;

import org.telegram.ui.ActionBar.BaseFragment;

/** A screen to pick one row; a clicked row is kept and closes the screen. */
public class PickerScreen extends BaseFragment {
    public PickerRow picked;

    public static boolean onRowClicked(PickerScreen screen, PickerRow row, int position) {
        screen.picked = row;
        screen.finishFragment();
        return true;
    }
}
