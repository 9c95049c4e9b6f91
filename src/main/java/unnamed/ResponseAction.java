package unnamed;

/**
 * On the UI thread: hands the answer to a request to the object that sent it.
 */
public final class ResponseAction implements Runnable {
    public final ResponseReceiver target;
    public final long requestId;
    public final TLResponse response;
    public final int kind;

    public ResponseAction(LocationConsumer target, long requestId, TLResponse response, int kind) {
        this.target = target;
        this.requestId = requestId;
        this.response = response;
        this.kind = kind;
    }

    public ResponseAction(ResponseReceiver target, TLResponse response, long requestId, int kind) {
        this.target = target;
        this.requestId = requestId;
        this.response = response;
        this.kind = kind;
    }

    @Override
    public void run() {
        target.onResponse(requestId, response);
    }
}
