package org.telegram.ui;

import org.telegram.ui.ActionBar.BaseFragment;

/** Stand-in for a screen that is not in this program: a pick flips the chosen check. */
public class K8 extends BaseFragment {
    public static void Z1(K8 screen, int index, boolean[] checks) {
        checks[index] = !checks[index];
    }
}
