package org.telegram.tgnet;

import unnamed.MessagesResponse;

/** messages.messagesNotModified: the messages did not change since the hash that was sent. */
public class TLRPC$TL_messages_messagesNotModified extends MessagesResponse {
}
