package org.telegram.tgnet;

import unnamed.ParticipantsFilter;

/** Filter: members whose rights are restricted. */
public class TLRPC$TL_channelParticipantsBanned extends ParticipantsFilter {
}
