package org.telegram.ui;

import org.telegram.ui.ActionBar.BaseFragment;

/** A screen whose pick flips the chosen check. */
public class K8 extends BaseFragment {
    public static void Z1(K8 screen, int index, boolean[] checks) {
        checks[index] = !checks[index];
    }
}
