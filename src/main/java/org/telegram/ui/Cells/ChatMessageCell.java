package org.telegram.ui.Cells;

import android.content.Context;

/**
 * A chat message cell with a pressed link; resetPressedLink resets it.
 */
public class ChatMessageCell extends MessageCell {
    /** The type of the pressed link, -1 for none. */
    public int pressedLinkType = -1;

    public ChatMessageCell(Context context) {
        super(context);
    }

    /** Clears the pressed link if it is of the given type; -1 clears any. */
    public void resetPressedLink(int type) {
        if (type == -1 || pressedLinkType == type) {
            pressedLinkType = -1;
            invalidate();
        }
    }
}
