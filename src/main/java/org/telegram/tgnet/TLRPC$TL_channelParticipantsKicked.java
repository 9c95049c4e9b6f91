package org.telegram.tgnet;

import unnamed.ParticipantsFilter;

/** Filter: users removed from the channel. */
public class TLRPC$TL_channelParticipantsKicked extends ParticipantsFilter {
}
