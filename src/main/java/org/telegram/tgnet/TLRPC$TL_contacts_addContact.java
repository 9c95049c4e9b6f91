package org.telegram.tgnet;

import unnamed.TLResponse;
import unnamed.InputPeer;

/** contacts.addContact: the user (id), first name, last name, phone and whether the phone is shown to the contact (share_phone). */
public class TLRPC$TL_contacts_addContact extends TLResponse {
    public boolean share_phone;
    public InputPeer id;
    public String first_name;
    public String last_name;
    public String phone;
}
