package org.telegram.tgnet;

import unnamed.InputPeer;
import unnamed.TLResponse;

/** Restricts or removes a member (banned rights), or lifts it (empty rights). */
public class TLRPC$TL_channels_editBanned extends TLResponse {
    public InputPeer channel;
    public long user_id;
    public TLRPC$TL_chatBannedRights banned_rights;
}
