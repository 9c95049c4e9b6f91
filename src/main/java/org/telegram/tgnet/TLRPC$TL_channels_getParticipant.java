package org.telegram.tgnet;

import unnamed.InputPeer;
import unnamed.TLResponse;

/** channels.getParticipant: one member of a channel, with its role. */
public class TLRPC$TL_channels_getParticipant extends TLResponse {
    public InputPeer channel;
    public long user_id;
}
