package unnamed;

/** One stack frame; group is the thread group it leads to, or null. */
public final class FrameNode {
    public final String name;
    public final String source;
    public final int line;
    public final int column;
    public final GroupNode group;

    public FrameNode(String name, String source, int line, int column, GroupNode group) {
        this.name = name;
        this.source = source;
        this.line = line;
        this.column = column;
        this.group = group;
    }
}
