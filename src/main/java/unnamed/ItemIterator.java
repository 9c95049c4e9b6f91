/*
 * Iterator over a LinkedEntryMap, starting at its head, that returns whole entries in mode 0 and
 * entry keys otherwise.
 */
package unnamed;

public final class ItemIterator extends LinkedEntryIterator {

    // 0 yields whole entries, any other value yields their keys
    public final int mode;

    @Override
    public final Object next() {
        switch (mode) {
            case 0:
                return nextEntry();
            default:
                return nextEntry().key;
        }
    }

    public ItemIterator(LinkedEntryMap map) {
        super(map.head);
        mode = 0;
    }

    /**
     * Sets mode 1 whatever variant holds, so this constructor always yields keys.
     */
    public ItemIterator(LinkedEntryMap map, int variant) {
        super(map.head);
        mode = 1;
    }
}
