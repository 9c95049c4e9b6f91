package unnamed;

/**
 * Told how a task ended: complete with its result, or fail with its exception.
 */
public interface Listener {
    boolean complete(Object result);

    void fail(Exception e);
}
