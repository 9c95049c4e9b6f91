/*
 * A one-shot pre-draw callback that sets a message cell's checked state from the selection
 * screen's current selection. It runs just before the cell draws. If any selection exists, it
 * writes this message's dialog id and message id into the screen's shared target and asks the
 * selection whether that target is selected. Otherwise it unchecks the cell.
 */
package unnamed;

import android.view.ViewTreeObserver;
import org.telegram.ui.Cells.MessageCell;

public final class CellPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final ViewHolderOwner viewHolderOwner;
    final MessageCell cell;
    final MessageObject messageObject;
    final boolean animated;

    public CellPreDrawListener(ViewHolderOwner viewHolderOwner, MessageCell cell, MessageObject messageObject, boolean animated) {
        this.viewHolderOwner = viewHolderOwner;
        this.cell = cell;
        this.messageObject = messageObject;
        this.animated = animated;
    }

    @Override
    public final boolean onPreDraw() {
        // The listener removes itself first, so it runs once per registration instead of on every
        // frame.
        this.cell.getViewTreeObserver().removeOnPreDrawListener(this);
        if (org.telegram.ui.MessageSelectionScreen.getSelection(this.viewHolderOwner.this$0).hasSelection()) {
            MessageTarget target = org.telegram.ui.MessageSelectionScreen.getTarget(this.viewHolderOwner.this$0);
            MessageObject message = this.messageObject;
            int messageId = message.message.id;
            // The shared target is filled with this message's dialog and id before it is passed to
            // isSelected().
            target.dialogId = message.getDialogId();
            target.messageId = messageId;
            // The stored animated flag is passed straight through to setChecked in both branches.
            this.cell.setChecked(org.telegram.ui.MessageSelectionScreen.getSelection(this.viewHolderOwner.this$0).isSelected(org.telegram.ui.MessageSelectionScreen.getTarget(this.viewHolderOwner.this$0)), this.animated);
        } else {
            this.cell.setChecked(false, this.animated);
        }

        // Returning true lets the current draw pass go ahead.
        return true;
    }
}
