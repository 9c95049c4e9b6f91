package org.telegram.tgnet;

import unnamed.ParticipantInfo;

/** A member of a channel. */
public class TLRPC$TL_channelParticipant extends ParticipantInfo {
    public int date;
}
