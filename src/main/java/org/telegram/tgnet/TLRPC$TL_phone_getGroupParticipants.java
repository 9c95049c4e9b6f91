package org.telegram.tgnet;

import unnamed.InputPeer;
import unnamed.TLResponse;

/** phone.getGroupParticipants: a page of the members of a channel's group call. */
public class TLRPC$TL_phone_getGroupParticipants extends TLResponse {
    public InputPeer channel;
    public int offset;
    public int limit;
}
