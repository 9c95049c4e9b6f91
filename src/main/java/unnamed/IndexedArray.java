/*
 * Keeps keys and values in parallel arrays sorted by key over the first count slots, so that put
 * can binary-search them.
 */
package unnamed;

import java.util.Arrays;

/**
 * Values by int key, kept sorted by key; dirty tells that slots wait to be packed.
 */
public final class IndexedArray {
    public int[] keys = new int[10];
    public Object[] values = new Object[10];
    public int count;
    public boolean dirty;

    public int size() {
        return count;
    }

    public Object valueAt(int index) {
        return values[index];
    }

    public void put(int key, Object value) {
        // A hit gives the slot. A miss gives -(insertion point) - 1, which ~ turns back into the
        // insertion point, so -3 becomes 2.
        int i = Arrays.binarySearch(keys, 0, count, key);
        if (i >= 0) {
            values[i] = value;
            return;
        }
        i = ~i;
        // When full, both arrays double together, for example from 10 to 20.
        if (count == keys.length) {
            keys = Arrays.copyOf(keys, count * 2);
            values = Arrays.copyOf(values, count * 2);
        }
        // Shifts the tail right by one to open slot i.
        System.arraycopy(keys, i, keys, i + 1, count - i);
        System.arraycopy(values, i, values, i + 1, count - i);
        keys[i] = key;
        values[i] = value;
        count++;
    }
}
