package org.telegram.tgnet;

import unnamed.InputPeer;
import unnamed.TLResponse;

/** phone.discardGroupCall: ends a channel's group call for everyone in it. */
public class TLRPC$TL_phone_discardGroupCall extends TLResponse {
    public InputPeer channel;
}
