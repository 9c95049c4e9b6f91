package unnamed;

/**
 * Result of work run on the BackgroundExecutor.
 */
public class AsyncResult extends Task {
    /**
     * The result of the finished task; its failure is rethrown as is when it is of the given
     * type, else wrapped. An unfinished task is an error.
     */
    public <X extends Throwable> Object getResultOrThrow(Class<X> type) throws X {
        synchronized (lock) {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (type.isInstance(exception)) {
                throw type.cast(exception);
            }
            if (exception != null) {
                throw new RuntimeException(exception);
            }
            return result;
        }
    }
}
