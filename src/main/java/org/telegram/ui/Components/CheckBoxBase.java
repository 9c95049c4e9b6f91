package org.telegram.ui.Components;

/** The checked state that a check box draws. */
public class CheckBoxBase {
    public boolean checked;

    /** A new, unchecked check box state. */
    public static CheckBoxBase create() {
        return new CheckBoxBase();
    }
}
