/*
 * Pairs a group name with its thread list. The list is stored as it is passed in, without a copy.
 */
package unnamed;

import java.util.List;

/** A named group of threads. */
public final class GroupNode {
    public final String name;
    public final List<ThreadNode> threads;

    public GroupNode(String name, List<ThreadNode> threads) {
        this.name = name;
        this.threads = threads;
    }

    public String getName() {
        return name;
    }

    public List<ThreadNode> getThreads() {
        return threads;
    }
}
