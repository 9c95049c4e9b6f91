package org.telegram.tgnet;

import unnamed.TLResponse;

/** A member of a channel. */
public class TLRPC$TL_channelParticipant extends TLResponse {
    public long user_id;
    public int date;
}
