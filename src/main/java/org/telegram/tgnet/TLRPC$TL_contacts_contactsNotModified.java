package org.telegram.tgnet;

import unnamed.ContactsResult;

/** contacts.contactsNotModified: the contact list did not change since the hash that was sent. */
public class TLRPC$TL_contacts_contactsNotModified extends ContactsResult {
}
