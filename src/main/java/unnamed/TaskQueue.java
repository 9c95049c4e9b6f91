package unnamed;

/** Runs posted work in order; a task is whatever the queue's owner knows how to run. */
public interface TaskQueue {
    void post(Object task);
}
