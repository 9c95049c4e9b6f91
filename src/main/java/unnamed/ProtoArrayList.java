/*
 * A list backed by an ArrayList, where add, remove and set call ensureMutable first and bump
 * modCount after each change. EMPTY is a shared instance flagged immutable at class load.
 * withCapacity copies the elements into a new, separate backing list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ProtoArrayList extends AbstractMutableList {
    public static final ProtoArrayList EMPTY;
    public final List elements;

    static {
        ProtoArrayList protoArrayList = new ProtoArrayList(new ArrayList(10));
        EMPTY = protoArrayList;
        // EMPTY is flagged not mutable here, so the ensureMutable calls in add, remove and set see
        // it as immutable.
        protoArrayList.isMutable = false;
    }

    public ProtoArrayList(ArrayList arrayList) {
        this.elements = arrayList;
    }

    @Override
    public final void add(int index, Object obj) {
        ensureMutable();
        this.elements.add(index, obj);
        this.modCount++;
    }

    @Override
    public final ListSlice withCapacity(int capacity) {
        // A capacity below the current size throws; a three-element list accepts a capacity of 3
        // or more.
        if (capacity < size()) {
            throw new IllegalArgumentException();
        }
        ArrayList arrayList = new ArrayList(capacity);
        arrayList.addAll(this.elements);
        return new ProtoArrayList(arrayList);
    }

    @Override
    public final Object get(int index) {
        return this.elements.get(index);
    }

    @Override
    public final Object remove(int index) {
        ensureMutable();
        Object removed = this.elements.remove(index);
        this.modCount++;
        return removed;
    }

    @Override
    public final Object set(int index, Object obj) {
        ensureMutable();
        Object previous = this.elements.set(index, obj);
        this.modCount++;
        return previous;
    }

    @Override
    public final int size() {
        return this.elements.size();
    }
}
