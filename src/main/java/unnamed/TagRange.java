package unnamed;

/** A tag found in text: the index of '<', the index past '>', and the text between. */
public final class TagRange {
    public final int start;
    public final int end;
    public final String tag;

    public TagRange(int start, int end, String tag) {
        this.start = start;
        this.end = end;
        this.tag = tag;
    }
}
