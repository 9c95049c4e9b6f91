package org.telegram.tgnet;

import unnamed.TLResponse;
import unnamed.InputPeer;

/** contacts.addContact: the user (a_3), first name (a_2), last name (b), phone (c) and whether the phone is shown to the contact (a_4). */
public class TLRPC$TL_contacts_addContact extends TLResponse {
    public boolean a_4;
    public InputPeer a_3;
    public String a_2;
    public String b;
    public String c;
}
