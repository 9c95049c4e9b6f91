package org.telegram.tgnet;

import java.util.ArrayList;

import unnamed.TLResponse;
import unnamed.mg1;

/** phone.groupParticipants: a page of a group call's members and the total count. */
public class TLRPC$TL_phone_groupParticipants extends TLResponse {
    public int count;
    public ArrayList<mg1> users = new ArrayList<>();
}
