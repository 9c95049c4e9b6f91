package org.telegram.tgnet;

import unnamed.TLResponse;

/** Removes the sticker set with the given short name. */
public class TLRPC$TL_messages_uninstallStickerSet extends TLResponse {
    public String short_name;
}
