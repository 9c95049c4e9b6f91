package unnamed;

/** One encoding of an adaptation set, with the index of its segments. */
public final class Representation {
    public final TimeSource index;

    public Representation(TimeSource index) {
        this.index = index;
    }

    /** The segment index, or null when the representation has none. */
    public TimeSource getIndex() {
        return index;
    }
}
