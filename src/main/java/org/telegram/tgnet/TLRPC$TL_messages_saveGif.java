package org.telegram.tgnet;

import unnamed.TLResponse;

/** Saves the GIF (a) to the user's saved GIFs, or removes it when a_2 (unsave) is set. */
public class TLRPC$TL_messages_saveGif extends TLResponse {
    public TLRPC$TL_inputDocument a;
    public boolean a_2;
}
