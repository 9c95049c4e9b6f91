/*
 * Callbacks an ActionCell relies on: canInteract gates its taps, onCellTouch sees each touch
 * first, and onPhotoClick or onCellClick receive the tap itself.
 */
package unnamed;

import org.telegram.tgnet.TLRPC$TL_chatInviteExported;
import org.telegram.tgnet.TLRPC$TL_premiumGiftOption;
import org.telegram.ui.ActionBar.BaseFragment;

/**
 * What a service-message cell asks of and tells its chat.
 */
public interface ActionCellDelegate {
    long getDialogId();

    int getTopicId();

    boolean canInteract();

    void onPhotoClick(ActionCell cell, MediaPhoto photo, MediaSize size);

    void onCellClick(ActionCell cell);

    void onCellAction(ActionCell cell, int action);

    BaseFragment getParentFragment();

    void onGiftOptionClick(ActionCell cell, TLRPC$TL_premiumGiftOption option);

    void onUserClick(long id);

    /**
     * True consumes the touch, so the cell's own click handling never runs for it.
     */
    boolean onCellTouch(ActionCell cell, float x, float y);

    void onInviteClick(TLRPC$TL_chatInviteExported invite);
}
