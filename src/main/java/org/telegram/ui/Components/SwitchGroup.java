package org.telegram.ui.Components;

import unnamed.SwitchItem;

/** Two switches of which at most one is on. */
public class SwitchGroup {
    public static void onSwitchClick(SwitchGroup group, SwitchItem clicked, SwitchItem other) {
        clicked.checked = !clicked.checked;
        if (clicked.checked) {
            other.checked = false;
        }
    }
}
