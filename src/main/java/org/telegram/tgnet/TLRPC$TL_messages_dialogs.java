package org.telegram.tgnet;

import java.util.ArrayList;

import unnamed.DialogInfo;
import unnamed.MessagesResponse;

/** messages.dialogs: the chats with their read state, their top messages, users and chats. */
public class TLRPC$TL_messages_dialogs extends MessagesResponse {
    public ArrayList<DialogInfo> dialogs = new ArrayList<>();
}
