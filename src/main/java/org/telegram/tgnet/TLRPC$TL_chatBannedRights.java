package org.telegram.tgnet;

import unnamed.TLResponse;

/** What a member may not do; view_messages removes the member from the chat. */
public class TLRPC$TL_chatBannedRights extends TLResponse {
    public boolean view_messages, send_messages, send_media;
    public int until_date;

    public boolean isEmpty() {
        return !(view_messages || send_messages || send_media);
    }
}
