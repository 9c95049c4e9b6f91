package org.telegram.tgnet;

import unnamed.TLResponse;
import unnamed.InputPeer;
import unnamed.ParticipantsFilter;

/** channels.getParticipants: a page of a channel's members that pass the filter. */
public class TLRPC$TL_channels_getParticipants extends TLResponse {
    public InputPeer channel;
    public ParticipantsFilter filter;
    public int offset;
    public int limit;
    public long hash;
}
