package org.telegram.tgnet;

import unnamed.ParticipantsFilter;

/** Filter: members whose name matches the query. */
public class TLRPC$TL_channelParticipantsSearch extends ParticipantsFilter {
}
