package unnamed;

import org.telegram.tgnet.TLRPC$TL_messages_stickerSet;

/**
 * Reloads the featured sticker list of the host screen once a set was installed or removed.
 */
public final class StickerSetDoneCallback implements StickerSetListener {
    final ListenerHost host;

    public StickerSetDoneCallback(ListenerHost host) {
        this.host = host;
    }

    @Override
    public void onStickerSetDone(TLRPC$TL_messages_stickerSet stickerSet, boolean installed) {
        if (host instanceof FeaturedStickersScreen) {
            ((FeaturedStickersScreen) host).loadFeatured();
        }
    }
}
