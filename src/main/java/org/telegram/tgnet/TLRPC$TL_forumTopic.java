package org.telegram.tgnet;

import unnamed.TLResponse;

/** A topic of a forum group: b is its id, e the id of its top message. */
public class TLRPC$TL_forumTopic extends TLResponse {
    public int b;
    public int e;
    public String title;
    public int unread_count;
}
