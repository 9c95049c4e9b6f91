package org.telegram.tgnet;

import unnamed.TLResponse;

/** Asks for the featured sticker sets; hash is that of the list the app has (0: none). */
public class TLRPC$TL_messages_getFeaturedStickers extends TLResponse {
    public long hash;
}
