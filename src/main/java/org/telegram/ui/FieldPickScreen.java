package org.telegram.ui;

import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.Components.EditTextBoldCursor;

/** A screen that keeps the last pick for a text field. */
public class FieldPickScreen extends BaseFragment {
    public EditTextBoldCursor field;
    public int picked = -1;

    public static void setPick(FieldPickScreen screen, EditTextBoldCursor field, int index) {
        screen.field = field;
        screen.picked = index;
    }
}
