package unnamed;

/** A registration queued on the ApiManager under the connection count it was made in. */
public final class PendingApiCall {
    public final RegisterListenerTask task;
    public final int requestCount;
    public final ResultSender client;

    public PendingApiCall(RegisterListenerTask task, int requestCount, ResultSender client) {
        this.task = task;
        this.requestCount = requestCount;
        this.client = client;
    }

    public void run(ApiManager manager) {
        if (requestCount != manager.requestCounter.get()) {
            task.result.setException(new IllegalStateException("Connection was reset before the call ran"));
            return;
        }
        task.run();
    }
}
