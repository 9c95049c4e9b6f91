package unnamed;

/** Encoder of one log request. */
public final class BatchedRequestEncoder {
    public static final BatchedRequestEncoder INSTANCE = new BatchedRequestEncoder();
}
