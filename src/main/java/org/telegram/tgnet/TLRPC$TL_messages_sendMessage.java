package org.telegram.tgnet;

import unnamed.TLResponse;
import unnamed.InputPeer;

/** messages.sendMessage: a text message to a chat, optionally a reply. */
public class TLRPC$TL_messages_sendMessage extends TLResponse {
    public InputPeer peer;
    public String message;
    public long random_id;
    public int reply_to_msg_id;
}
