package unnamed;

import java.util.BitSet;

/** One bit per child index of a RecyclerView: set while the child is hidden (animating out). */
public final class ChildHelperBucket {
    private final BitSet bits = new BitSet();

    public boolean get(int index) {
        return bits.get(index);
    }

    public void set(int index) {
        bits.set(index);
    }

    /** Drops the bit at index; the bits above it move down one place, as the children do. */
    public void remove(int index) {
        int length = bits.length();
        for (int i = index; i < length; i++) {
            bits.set(i, bits.get(i + 1));
        }
    }
}
