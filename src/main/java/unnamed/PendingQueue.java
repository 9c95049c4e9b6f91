package unnamed;

import java.util.LinkedList;

/**
 * Actions waiting for the target: they run, in order, when the target is set.
 */
public final class PendingQueue {
    public QueueTarget target;
    public final LinkedList<PendingAction> pending = new LinkedList<>();

    /** Sets the target, then runs the waiting actions in order. */
    public void setTarget(QueueTarget target) {
        new MultiTypeHolder(this, 0).setQueueTarget(target);
    }
}
