/*
 * A static helper that reads the position stored in a HolderItem.
 */
package unnamed;

public final class ListUtils {
    private ListUtils() {
    }

    public static int positionOf(HolderItem item) {
        return item.position;
    }
}
