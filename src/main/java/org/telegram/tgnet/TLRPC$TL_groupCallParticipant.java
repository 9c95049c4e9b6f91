package org.telegram.tgnet;

import unnamed.TLResponse;

/** A group call participant; last_update_uptime is the uptime of its last update. */
public class TLRPC$TL_groupCallParticipant extends TLResponse {
    public long last_update_uptime;
}
