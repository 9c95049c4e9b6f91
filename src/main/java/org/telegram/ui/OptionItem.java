/*
 * Pairs a row title with the screen that picking that row opens.
 */
package org.telegram.ui;

import org.telegram.ui.ActionBar.BaseFragment;

/** An option that opens a screen. */
public class OptionItem {
    public final CharSequence title;
    public final BaseFragment screen;

    public OptionItem(CharSequence title, BaseFragment screen) {
        this.title = title;
        this.screen = screen;
    }
}
