/*
 * Read-only ListIterator over the list of either holder type, starting at the given index. kind
 * only records which constructor ran: 1 for ListHolder, 0 for ArrayListHolder. Each navigation
 * method forwards to the inner iterator in the same way for both kinds. next and previous cast
 * every element to String, so a non-String element throws ClassCastException. add, set and remove
 * throw UnsupportedOperationException for both kinds.
 */
package unnamed;

import java.util.ListIterator;
import java.util.function.Consumer;

public final class ListIteratorWrapper implements ListIterator {
    public final int kind;
    public final ListIterator iterator;

    public ListIteratorWrapper(ListHolder holder, int index) {
        kind = 1;
        // listIterator throws IndexOutOfBoundsException for an index below 0 or above the list
        // size, so construction fails for such an index.
        iterator = holder.list.listIterator(index);
    }

    public ListIteratorWrapper(ArrayListHolder holder, int index) {
        kind = 0;
        iterator = holder.list.listIterator(index);
    }

    @Override
    public final void add(Object o) {
        switch (kind) {
            case 0:
                throw new UnsupportedOperationException();
            default: {
                String str = (String) o;
                throw new UnsupportedOperationException();
            }
        }
    }

    @Override
    public final void forEachRemaining(Consumer consumer) {
        switch (kind) {
            case 0:
                // The interface default calls hasNext and next on this wrapper in a loop, so each
                // element still goes through the String cast.
                ListIterator.super.forEachRemaining(consumer);
                return;
            default:
                ListIterator.super.forEachRemaining(consumer);
                return;
        }
    }

    @Override
    public final boolean hasNext() {
        return switch (kind) {
            case 0 -> {
                yield iterator.hasNext();
            }
            default -> {
                yield iterator.hasNext();
            }
        };
    }

    @Override
    public final boolean hasPrevious() {
        return switch (kind) {
            case 0 -> {
                yield iterator.hasPrevious();
            }
            default -> {
                yield iterator.hasPrevious();
            }
        };
    }

    @Override
    public final Object next() {
        return switch (kind) {
            case 0 -> {
                yield (String) iterator.next();
            }
            default -> {
                yield (String) iterator.next();
            }
        };
    }

    @Override
    public final int nextIndex() {
        return switch (kind) {
            case 0 -> {
                // Indices come straight from the inner iterator, so they are positions in the
                // holder's list: at the end nextIndex equals the list size, and at the start
                // previousIndex is -1.
                yield iterator.nextIndex();
            }
            default -> {
                yield iterator.nextIndex();
            }
        };
    }

    @Override
    public final Object previous() {
        return switch (kind) {
            case 0 -> {
                yield (String) iterator.previous();
            }
            default -> {
                yield (String) iterator.previous();
            }
        };
    }

    @Override
    public final int previousIndex() {
        return switch (kind) {
            case 0 -> {
                yield iterator.previousIndex();
            }
            default -> {
                yield iterator.previousIndex();
            }
        };
    }

    @Override
    public final void remove() {
        // Removal is refused for both kinds, so the underlying list cannot change through this
        // wrapper.
        switch (kind) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final void set(Object o) {
        switch (kind) {
            case 0:
                throw new UnsupportedOperationException();
            default: {
                String str = (String) o;
                throw new UnsupportedOperationException();
            }
        }
    }
}
