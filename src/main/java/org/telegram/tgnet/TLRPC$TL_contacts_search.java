package org.telegram.tgnet;

import unnamed.TLResponse;

/** contacts.search: users and chats whose name or username starts with the query. */
public class TLRPC$TL_contacts_search extends TLResponse {
    public String q;
    public int limit;
}
