package unnamed;

/**
 * Told the outcome of a client's connection step.
 */
public interface TaskCallback {
    void notifyResult(Object result);

    void onError(TaskError error);
}
