package org.telegram.ui.Cells;

import android.content.Context;

/**
 * A chat message cell with a pressed link; d5 resets it.
 */
public class m extends MessageCell {
    /** The type of the pressed link, -1 for none. */
    public int pressedLinkType = -1;

    public m(Context context) {
        super(context);
    }

    /** Clears the pressed link if it is of the given type; -1 clears any. */
    public void d5(int type) {
        if (type == -1 || pressedLinkType == type) {
            pressedLinkType = -1;
            invalidate();
        }
    }
}
