package unnamed;

import java.util.Arrays;

/** Collects elements in a growing array; after build() the next write copies it first. */
public abstract class ArrayBasedBuilder {
    public Object[] contents = new Object[4];
    public int size;
    /** Set when a built list shares contents, so the builder must not write into it again. */
    public boolean forceCopy;

    public final void ensureRoomFor(int minCapacity) {
        if (contents.length < minCapacity) {
            contents = Arrays.copyOf(contents, Math.max(minCapacity, contents.length + (contents.length >> 1) + 1));
            forceCopy = false;
        } else if (forceCopy) {
            contents = contents.clone();
            forceCopy = false;
        }
    }
}
