package org.telegram.tgnet;

import unnamed.InputPeer;
import unnamed.TLResponse;

/** Turns a group into a broadcast group, where only admins write. */
public class TLRPC$TL_channels_convertToGigagroup extends TLResponse {
    public InputPeer channel;
}
