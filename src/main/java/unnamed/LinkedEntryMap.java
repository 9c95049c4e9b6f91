package unnamed;

/** A map that keeps its entries linked in insertion order from head. */
public class LinkedEntryMap {
    public Entry head;
    public Entry tail;

    /** Replaces the value of a present key; a new key is linked after the last entry. */
    public void put(Object key, Object value) {
        for (Entry e = head; e != null; e = e.next) {
            if (e.key.equals(key)) {
                e.value = value;
                return;
            }
        }
        Entry entry = new Entry(key, value);
        if (tail == null) {
            head = entry;
        } else {
            tail.next = entry;
        }
        tail = entry;
    }

    /** The entries in insertion order. */
    public java.util.Iterator entryIterator() {
        return new ItemIterator(this);
    }

    /** The keys in insertion order. */
    public java.util.Iterator keyIterator() {
        return new ItemIterator(this, 1);
    }

    public static final class Entry {
        public final Object key;
        public Object value;
        public Entry next;

        public Entry(Object key, Object value) {
            this.key = key;
            this.value = value;
        }
    }
}
