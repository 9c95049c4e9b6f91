/*
 * A read-only String view over a raw List. get casts each element and size delegates. Both
 * iterator forms return a ListIteratorWrapper starting at the index given.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

/**
 * An unmodifiable view of a list of strings; its iterators are ListIteratorWrapper.
 */
public class ListHolder extends AbstractList<String> {
    public final List list;

    public ListHolder(List list) {
        this.list = list;
    }

    @Override
    public String get(int index) {
        // A non-String element throws ClassCastException here.
        return (String) list.get(index);
    }

    @Override
    public int size() {
        return list.size();
    }

    @Override
    public Iterator<String> iterator() {
        return listIterator(0);
    }

    @Override
    public ListIterator listIterator(int index) {
        return new ListIteratorWrapper(this, index);
    }
}
