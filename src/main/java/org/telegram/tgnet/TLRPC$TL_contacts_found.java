package org.telegram.tgnet;

import java.util.ArrayList;

import unnamed.TLResponse;

/** contacts.found: the users and chats that match a contacts.search query. */
public class TLRPC$TL_contacts_found extends TLResponse {
    public ArrayList<Object> users = new ArrayList<>();
    public ArrayList<Object> chats = new ArrayList<>();
}
