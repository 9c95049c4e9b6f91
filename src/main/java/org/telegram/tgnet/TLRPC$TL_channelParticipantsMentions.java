package org.telegram.tgnet;

import unnamed.ParticipantsFilter;

/** Filter: members to suggest for a mention; flag 1 carries the query, flag 2 the topic id (topic_id). */
public class TLRPC$TL_channelParticipantsMentions extends ParticipantsFilter {
    public int flags;
    public int topic_id;
}
