package unnamed;

import org.telegram.tgnet.TLRPC$TL_chatAdminRights;

/** What the current user may do in a chat: its admin rights there, or null. */
public class UserInfo extends TLResponse {
    public TLRPC$TL_chatAdminRights admin_rights;
}
