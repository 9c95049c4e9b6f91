/*
 * Compares a snapshot of the host's current sticker sets with a new featured list for a list diff.
 * The old list is taken at construction through StickerLists.toList, and the new one is the list
 * passed in. Items match by set id, and their contents match when title, count and hash all agree.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public final class FeaturedStickersDiffCallback extends DiffCallback {
    final List featuredStickersList;
    List oldList;
    final ListenerHost host;

    public FeaturedStickersDiffCallback(ListenerHost host, ArrayList stickersList) {
        this.host = host;
        this.featuredStickersList = stickersList;
        // The old side is fixed here, so later changes to the host's sets do not affect this diff.
        this.oldList = StickerLists.toList(ListenerHost.getStickerSets(this.host));
    }

    @Override
    public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        StickerSetInfo oldSticker = ((StatusEvent) this.oldList.get(oldItemPosition)).set;
        StickerSetInfo newSticker = ((StatusEvent) this.featuredStickersList.get(newItemPosition)).set;
        // TextUtils.equals treats two null titles as equal, so a title change from null to text
        // counts as changed content.
        if (TextUtils.equals(oldSticker.title, newSticker.title) && oldSticker.count == newSticker.count && oldSticker.hash == newSticker.hash) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return ((StatusEvent) this.oldList.get(oldItemPosition)).set.id == ((StatusEvent) this.featuredStickersList.get(newItemPosition)).set.id;
    }

    @Override
    public final int getNewListSize() {
        return this.featuredStickersList.size();
    }

    @Override
    public final int getOldListSize() {
        return this.oldList.size();
    }
}
