package org.telegram.tgnet;

import unnamed.InputPeer;
import unnamed.TLResponse;

/** messages.deleteHistory: deletes a chat's messages up to max_id (0: all) for the user who asks. */
public class TLRPC$TL_messages_deleteHistory extends TLResponse {
    public InputPeer peer;
    public int max_id;
}
