/*
 * Callbacks a list of ListCell rows uses to bind and count rows and to report clicks, touches and
 * cell actions. They also pass on dialog, gift-option and invite choices and supply the parent
 * fragment.
 */
package unnamed;

import org.telegram.tgnet.TLRPC$TL_chatInviteExported;
import org.telegram.tgnet.TLRPC$TL_premiumGiftOption;
import org.telegram.ui.ActionBar.BaseFragment;

/** Delegate of a list of cells: binding, clicks, touches and the actions a cell offers. */
public interface ListDelegate {
    void onItemBind(ListCell cell, CellData data, CellCallback callback);

    void onItemClick(ListCell cell);

    int getItemType();

    int getItemCount();

    void onDialogSelected(long dialogId);

    long getDialogId();

    void onItemAction(ListCell cell, int action);

    void onGiftOptionSelected(ListCell cell, TLRPC$TL_premiumGiftOption option);

    void onInviteCreated(TLRPC$TL_chatInviteExported invite);

    BaseFragment getParentFragment();

    boolean onItemTouch(ListCell cell, float x, float y);

    boolean isEnabled();
}
