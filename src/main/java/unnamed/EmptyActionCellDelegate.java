/*
 * ActionCellDelegate that does nothing. It reports dialog and topic id 0, allows interaction, has
 * no parent fragment (null), and does not consume touches. Every click and action callback is
 * empty, so an action cell driven by it can be shown without side effects. It keeps a reference to
 * the MessagePreviewContainer passed in.
 */
package unnamed;

import org.telegram.tgnet.TLRPC$TL_chatInviteExported;
import org.telegram.tgnet.TLRPC$TL_premiumGiftOption;
import org.telegram.ui.ActionBar.BaseFragment;

public final class EmptyActionCellDelegate implements ActionCellDelegate {

    final MessagePreviewContainer owner;

    @Override
    public final long getDialogId() {
        return 0L;
    }

    @Override
    public final int getTopicId() {
        return 0;
    }

    @Override
    public final boolean canInteract() {
        return true;
    }

    @Override
    public final void onPhotoClick(ActionCell cell, MediaPhoto photo, MediaSize size) {
    }

    @Override
    public final void onCellClick(ActionCell cell) {
    }

    @Override
    public final void onCellAction(ActionCell cell, int action) {
    }

    @Override
    public final BaseFragment getParentFragment() {
        return null;
    }

    @Override
    public final void onGiftOptionClick(ActionCell cell, TLRPC$TL_premiumGiftOption option) {
    }

    @Override
    public final void onUserClick(long id) {
    }

    /**
     * Returning false tells the caller that this delegate did not handle the touch.
     */
    @Override
    public final boolean onCellTouch(ActionCell cell, float x, float y) {
        return false;
    }

    @Override
    public final void onInviteClick(TLRPC$TL_chatInviteExported invite) {
    }

    public EmptyActionCellDelegate(MessagePreviewContainer container) {
        owner = container;
    }
}
