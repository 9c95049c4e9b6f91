package org.telegram.tgnet;

import unnamed.InputPeer;
import unnamed.TLResponse;

/** Asks for a page of a forum's topics, newest top message first, after offset_id (0: from the newest). */
public class TLRPC$TL_channels_getForumTopics extends TLResponse {
    public InputPeer channel;
    public int offset_date;
    public int offset_id;
    public int offset_topic;
    public int limit;
}
