package org.telegram.tgnet;

import unnamed.StickerSetInfo;
import unnamed.TLResponse;

/** A sticker set with its stickers. */
public class TLRPC$TL_messages_stickerSet extends TLResponse {
    public StickerSetInfo set;
}
