package org.telegram.ui;

import org.telegram.ui.ActionBar.BaseFragment;

/** An option that opens a screen. */
public class OptionItem {
    public final BaseFragment screen;

    public OptionItem(BaseFragment screen) {
        this.screen = screen;
    }
}
