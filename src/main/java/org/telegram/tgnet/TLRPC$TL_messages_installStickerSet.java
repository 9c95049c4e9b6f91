package org.telegram.tgnet;

import unnamed.TLResponse;

/** Installs the sticker set with the given short name. */
public class TLRPC$TL_messages_installStickerSet extends TLResponse {
    public String short_name;
    public boolean archived;
}
