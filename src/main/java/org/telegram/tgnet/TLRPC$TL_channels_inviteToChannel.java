package org.telegram.tgnet;

import unnamed.InputPeer;
import unnamed.TLResponse;

/** Adds a user to a channel. */
public class TLRPC$TL_channels_inviteToChannel extends TLResponse {
    public InputPeer channel;
    public long user_id;
}
