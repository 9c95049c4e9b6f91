package org.telegram.tgnet;

import unnamed.InputPeer;
import unnamed.TLResponse;

/** phone.createGroupCall: starts a channel's group call, with nobody in it yet. */
public class TLRPC$TL_phone_createGroupCall extends TLResponse {
    public InputPeer peer;
}
