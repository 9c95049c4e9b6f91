package unnamed;

import org.telegram.tgnet.TLRPC$TL_messages_stickerSet;

/**
 * Told when a sticker set was installed (true) or removed (false).
 */
public interface StickerSetListener {
    void onStickerSetDone(TLRPC$TL_messages_stickerSet stickerSet, boolean installed);
}
