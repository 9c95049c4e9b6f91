package org.telegram.tgnet;

import unnamed.InputPeer;
import unnamed.TLResponse;

/** Gives a member admin rights with a rank, or takes them (empty rights). */
public class TLRPC$TL_channels_editAdmin extends TLResponse {
    public InputPeer channel;
    public long user_id;
    public TLRPC$TL_chatAdminRights admin_rights;
    public String rank;
}
