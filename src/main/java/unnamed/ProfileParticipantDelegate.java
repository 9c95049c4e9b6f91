/*
 * Reacts to participant changes made from the profile screen: an added participant shows an undo
 * notice for the chat, and a rights change refreshes the profile rows.
 */
package unnamed;

import org.telegram.tgnet.TLRPC$TL_chatAdminRights;
import org.telegram.tgnet.TLRPC$TL_chatBannedRights;
import org.telegram.ui.Components.UndoView;
import org.telegram.ui.ProfileActivity;

public final class ProfileParticipantDelegate implements ParticipantActionDelegate {
    final ProfileActivity owner;

    public ProfileParticipantDelegate(ProfileActivity profileActivity) {
        this.owner = profileActivity;
    }

    @Override
    public final void onParticipantAdded(ChatFull chatFull) {
        UndoView undoView = ProfileActivity.getUndoView(this.owner);
        // The chat id is negated to form the dialog id, so chat 123 gives dialog id -123.
        long dialogId = -ProfileActivity.getChatId(this.owner);
        // Action 10 is used for megagroups and 9 for other chats.
        undoView.showWithAction(ProfileActivity.getCurrentChat(this.owner).megagroup ? 10 : 9, dialogId, chatFull);
    }

    @Override
    public final void onRightsChanged(int i, TLRPC$TL_chatAdminRights adminRights, TLRPC$TL_chatBannedRights bannedRights, String rank) {
        this.owner.updateRows(false);
    }
}
