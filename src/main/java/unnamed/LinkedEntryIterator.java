/*
 * Base of iterators over a chain of LinkedEntryMap entries. nextEntry returns the current entry
 * and steps along its next link. next() itself is left to subclasses.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Walks a LinkedEntryMap's entries from the one it is given. */
public abstract class LinkedEntryIterator implements Iterator {
    public LinkedEntryMap.Entry next;

    public LinkedEntryIterator(LinkedEntryMap.Entry first) {
        this.next = first;
    }

    @Override
    public final boolean hasNext() {
        return next != null;
    }

    public final LinkedEntryMap.Entry nextEntry() {
        LinkedEntryMap.Entry e = next;
        if (e == null) {
            // Stepping past the last entry throws, as Iterator requires.
            throw new NoSuchElementException();
        }
        next = e.next;
        return e;
    }
}
