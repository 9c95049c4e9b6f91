package unnamed;

import android.util.SparseBooleanArray;

/** The kinds of player events sent in one round. */
public final class EventFlags {
    public final SparseBooleanArray flags = new SparseBooleanArray();

    public boolean contains(int event) {
        return flags.get(event);
    }
}
