package unnamed;

/** One log request as built. */
public final class BuiltBatchedRequest extends BatchedRequest {
}
