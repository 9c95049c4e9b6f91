package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Copies of sticker set lists.
 */
public final class StickerLists {
    private StickerLists() {
    }

    /** A copy of the collection, so that later changes to it leave the copy as it was. */
    public static List toList(Object collection) {
        return collection == null ? new ArrayList() : new ArrayList((Collection) collection);
    }
}
