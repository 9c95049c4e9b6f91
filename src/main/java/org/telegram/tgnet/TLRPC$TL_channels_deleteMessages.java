package org.telegram.tgnet;

import java.util.ArrayList;

import unnamed.InputPeer;
import unnamed.TLResponse;

/** channels.deleteMessages: deletes messages of a channel for everyone. */
public class TLRPC$TL_channels_deleteMessages extends TLResponse {
    public InputPeer channel;
    public final ArrayList<Integer> id = new ArrayList<>();
}
