package unnamed;

import org.telegram.tgnet.TLRPC$TL_chatAdminRights;
import org.telegram.tgnet.TLRPC$TL_chatBannedRights;

/**
 * Told when a member was added to a chat, or when a member's rights were changed.
 */
public interface ParticipantActionDelegate {
    void onParticipantAdded(ChatFull chatFull);

    void onRightsChanged(int i, TLRPC$TL_chatAdminRights adminRights, TLRPC$TL_chatBannedRights bannedRights, String rank);
}
