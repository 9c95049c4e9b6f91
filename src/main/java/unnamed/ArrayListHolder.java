package unnamed;

import java.util.ArrayList;
import java.util.ListIterator;

/**
 * An unmodifiable view of an ArrayList of strings.
 */
public final class ArrayListHolder extends ListHolder {

    public ArrayListHolder(ArrayList list) {
        super(list);
    }

    @Override
    public ListIterator listIterator(int index) {
        return new ListIteratorWrapper(this, index);
    }
}
