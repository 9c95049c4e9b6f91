package org.telegram.tgnet;

import unnamed.TLResponse;

/** What an admin may do; none set means the member is no admin. */
public class TLRPC$TL_chatAdminRights extends TLResponse {
    public boolean change_info, delete_messages, ban_users, invite_users, pin_messages, add_admins;

    public boolean isEmpty() {
        return !(change_info || delete_messages || ban_users || invite_users || pin_messages || add_admins);
    }
}
