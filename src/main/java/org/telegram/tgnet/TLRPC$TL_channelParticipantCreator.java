package org.telegram.tgnet;

/** The creator of a channel. */
public class TLRPC$TL_channelParticipantCreator extends TLRPC$TL_channelParticipant {
}
