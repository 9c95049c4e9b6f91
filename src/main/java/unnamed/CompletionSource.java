package unnamed;

/**
 * Settles a task once with a result, an exception or a cancellation.
 */
public interface CompletionSource extends ResultSource {
    void setResult(Object result);

    void setException(Exception exception);

    void setCanceled();
}
