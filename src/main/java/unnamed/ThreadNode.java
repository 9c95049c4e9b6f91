package unnamed;

import java.util.List;

/** A named thread with its stack frames. */
public final class ThreadNode {
    public final String name;
    public final List<FrameNode> frames;

    public ThreadNode(String name, List<FrameNode> frames) {
        this.name = name;
        this.frames = frames;
    }
}
