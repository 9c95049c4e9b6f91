package unnamed;

/** One log request. */
public class BatchedRequest {
}
