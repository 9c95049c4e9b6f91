package unnamed;

import org.telegram.tgnet.TLRPC$TL_chatAdminRights;
import org.telegram.tgnet.TLRPC$TL_chatBannedRights;

/**
 * A member of a group or channel with what an admin may do (admin_rights, rank) or what a
 * restricted member may not (banned_rights).
 */
public class ParticipantInfo extends TLResponse {
    public long user_id;
    public TLRPC$TL_chatAdminRights admin_rights;
    public TLRPC$TL_chatBannedRights banned_rights;
    public String rank;
}
