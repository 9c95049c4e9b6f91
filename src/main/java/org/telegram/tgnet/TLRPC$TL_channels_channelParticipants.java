package org.telegram.tgnet;

import java.util.ArrayList;

import unnamed.TLResponse;

/** channels.channelParticipants: a page of members, the total count, and the users they name. */
public class TLRPC$TL_channels_channelParticipants extends TLResponse {
    public int count;
    public ArrayList<TLRPC$TL_channelParticipant> participants = new ArrayList<>();
    public ArrayList<Object> users = new ArrayList<>();
    public ArrayList<Object> chats = new ArrayList<>();
}
