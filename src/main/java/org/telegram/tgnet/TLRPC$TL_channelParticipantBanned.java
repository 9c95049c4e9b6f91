package org.telegram.tgnet;

/** A restricted or removed member of a channel, with banned_rights. */
public class TLRPC$TL_channelParticipantBanned extends TLRPC$TL_channelParticipant {
}
