package org.telegram.tgnet;

import unnamed.ParticipantsFilter;

/** Filter: the channel's admins. */
public class TLRPC$TL_channelParticipantsAdmins extends ParticipantsFilter {
}
