package org.telegram.tgnet;

import unnamed.TLResponse;

/** A group call participant; b_2 is the uptime of its last update. */
public class TLRPC$TL_groupCallParticipant extends TLResponse {
    public long b_2;
}
