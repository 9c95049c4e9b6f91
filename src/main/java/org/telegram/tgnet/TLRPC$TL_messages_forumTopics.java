package org.telegram.tgnet;

import java.util.ArrayList;

import unnamed.TLResponse;

/** A page of forum topics (a_3), their top messages (b_2), users (d), chats (c_2) and the forum's topic count (b). */
public class TLRPC$TL_messages_forumTopics extends TLResponse {
    public final ArrayList a_3 = new ArrayList();
    public final ArrayList b_2 = new ArrayList();
    public final ArrayList d = new ArrayList();
    public final ArrayList c_2 = new ArrayList();
    public int b;
}
