package unnamed;

/** One node of a SegmentTree: the inclusive range it covers, its max and min, and a value the whole range was set to. */
public final class SegmentNode {
    public int start;
    public int end;
    public int max;
    public int min;
    public Integer pending;
}
