package org.telegram.ui;

import org.telegram.ui.ActionBar.BaseFragment;

/** A screen whose pick flips the chosen check. */
public class CheckToggleScreen extends BaseFragment {
    public static void toggleCheck(CheckToggleScreen screen, int index, boolean[] checks) {
        checks[index] = !checks[index];
    }
}
