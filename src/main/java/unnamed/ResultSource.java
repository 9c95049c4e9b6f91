package unnamed;

/**
 * Completes a remote call's task with its result.
 */
public interface ResultSource {
    void setResult(Object result);
}
