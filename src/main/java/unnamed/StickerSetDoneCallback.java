package unnamed;

import org.telegram.tgnet.TLRPC$TL_messages_stickerSet;

/**
 * Reloads the featured sticker list of the host screen once a set was installed or removed; on the
 * sticker-set screen, the removed set's row goes.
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
        } else if (host instanceof ReorderScreen) {
            ((ReorderScreen) host).onSetRemoved(stickerSet.set);
        }
    }
}
