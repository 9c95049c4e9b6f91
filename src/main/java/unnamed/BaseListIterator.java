/*
 * Base for read-only list iterators: remove, set and add are final and always throw
 * UnsupportedOperationException, so subclasses supply only traversal and cannot turn the mutators
 * back on.
 */
package unnamed;

import java.util.ListIterator;

/** A list iterator that cannot change its list. */
public abstract class BaseListIterator implements ListIterator {
    public final int kind;

    public BaseListIterator(int kind) {
        this.kind = kind;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void set(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void add(Object element) {
        throw new UnsupportedOperationException();
    }
}
