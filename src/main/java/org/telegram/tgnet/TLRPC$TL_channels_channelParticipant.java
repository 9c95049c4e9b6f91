/*
 * Wraps one channel member, the participant, as a response object.
 */
package org.telegram.tgnet;

import unnamed.ParticipantInfo;
import unnamed.TLResponse;

/** The answer of channels.getParticipant. */
public class TLRPC$TL_channels_channelParticipant extends TLResponse {
    public ParticipantInfo participant;
}
