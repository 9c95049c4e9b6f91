package unnamed;

/** Sends log batches over HTTP: the read timeout and the encoder of request bodies. */
public class UploadBackend {
    public final int readTimeout;
    public final RequestEncoder requestEncoder;

    public UploadBackend(int readTimeout, RequestEncoder requestEncoder) {
        this.readTimeout = readTimeout;
        this.requestEncoder = requestEncoder;
    }

    /** Posts one batch; the answer's code, redirect target and wait before the next upload. */
    public UploadResponse send(UploadRequest request) {
        return (UploadResponse) new SwitchDelegate(this, 7).apply(request);
    }
}
