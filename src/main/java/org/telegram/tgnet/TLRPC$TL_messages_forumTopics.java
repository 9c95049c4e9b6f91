package org.telegram.tgnet;

import java.util.ArrayList;

import unnamed.TLResponse;

/** A page of forum topics, their top messages, users, chats and the forum's topic count. */
public class TLRPC$TL_messages_forumTopics extends TLResponse {
    public final ArrayList topics = new ArrayList();
    public final ArrayList messages = new ArrayList();
    public final ArrayList users = new ArrayList();
    public final ArrayList chats = new ArrayList();
    public int count;
}
