package org.telegram.tgnet;

import unnamed.TLResponse;

/** A topic of a forum group: id is its id, top_message the id of its top message. */
public class TLRPC$TL_forumTopic extends TLResponse {
    public int id;
    public int top_message;
    public String title;
    public int unread_count;
}
