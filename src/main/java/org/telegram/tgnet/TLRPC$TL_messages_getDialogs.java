package org.telegram.tgnet;

import unnamed.TLResponse;

/** messages.getDialogs: the account's chats, the one with the newest message first. */
public class TLRPC$TL_messages_getDialogs extends TLResponse {
    public int limit;
}
