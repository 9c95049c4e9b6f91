package org.telegram.tgnet;

import java.util.ArrayList;

import unnamed.TLResponse;
import unnamed.User;

/** phone.groupParticipants: a page of a group call's members and the total count. */
public class TLRPC$TL_phone_groupParticipants extends TLResponse {
    public int count;
    public ArrayList<User> users = new ArrayList<>();
}
