package org.telegram.ui;

import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.Components.EditTextBoldCursor;

/** A screen that keeps the last pick for a text field. */
public class m4 extends BaseFragment {
    public EditTextBoldCursor field;
    public int picked = -1;

    public static void p1(m4 screen, EditTextBoldCursor field, int index) {
        screen.field = field;
        screen.picked = index;
    }
}
