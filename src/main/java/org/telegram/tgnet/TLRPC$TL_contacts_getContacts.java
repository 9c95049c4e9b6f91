package org.telegram.tgnet;

import unnamed.TLResponse;

/** contacts.getContacts: the contact list, unless its hash is still the same. */
public class TLRPC$TL_contacts_getContacts extends TLResponse {
    public long hash;
}
