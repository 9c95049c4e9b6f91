/*
 * Appends elements to a growable backing array from ArrayBasedBuilder and turns them into an
 * ImmutableArrayList. ensureRoomFor is called before each write to grow contents.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class ImmutableListBuilder extends ArrayBasedBuilder {
    public final void add(Object element) {
        // A null element throws here, before the size changes.
        Objects.requireNonNull(element);
        ensureRoomFor(this.size + 1);
        Object[] array = this.contents;
        int index = this.size;
        this.size = index + 1;
        array[index] = element;
    }

    public final void addAll(List elements) {
        if (elements instanceof Collection) {
            Collection<?> collection = (Collection) elements;
            // Room for the whole collection is reserved once, so the element loop below does not
            // grow the array repeatedly.
            ensureRoomFor(collection.size() + this.size);
            if (collection instanceof ImmutableCollectionBase) {
                // copyIntoArray writes starting at the current size and returns the new size.
                this.size = ((ImmutableCollectionBase) collection).copyIntoArray(this.size, this.contents);
                return;
            }
        }
        Iterator it = elements.iterator();
        while (it.hasNext()) {
            add(it.next());
        }
    }

    public final ImmutableArrayList build() {
        // forceCopy is set before the builder's own contents array and size go to asImmutableList.
        this.forceCopy = true;
        return ImmutableLists.asImmutableList(this.size, this.contents);
    }
}
