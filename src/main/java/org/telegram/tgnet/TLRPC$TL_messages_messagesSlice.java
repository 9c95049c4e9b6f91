package org.telegram.tgnet;

import unnamed.MessagesResponse;

/** messages.messagesSlice: one page of messages; count is the total on the server. */
public class TLRPC$TL_messages_messagesSlice extends MessagesResponse {
}
