package org.telegram.tgnet;

import unnamed.TLResponse;

/** Saves the GIF (id) to the user's saved GIFs, or removes it when unsave is set. */
public class TLRPC$TL_messages_saveGif extends TLResponse {
    public TLRPC$TL_inputDocument id;
    public boolean unsave;
}
