package unnamed;

import java.util.AbstractList;

/** An immutable list over the first count slots of an array. */
public final class ArraySequence extends AbstractList {
    final Object[] items;
    final int count;

    ArraySequence(Object[] items, int count) {
        this.items = items;
        this.count = count;
    }

    @Override
    public Object get(int index) {
        java.util.Objects.checkIndex(index, count);
        return items[index];
    }

    @Override
    public int size() {
        return count;
    }
}
