package unnamed;

import java.util.AbstractList;

/**
 * A list that can be frozen: once isMutable is false, every mutator refuses.
 */
public abstract class AbstractMutableList extends AbstractList implements ListSlice {
    public boolean isMutable = true;

    public final void ensureMutable() {
        if (!isMutable) {
            throw new UnsupportedOperationException();
        }
    }
}
