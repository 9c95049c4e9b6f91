package org.telegram.tgnet;

/** An admin of a channel, with admin_rights and rank. */
public class TLRPC$TL_channelParticipantAdmin extends TLRPC$TL_channelParticipant {
}
