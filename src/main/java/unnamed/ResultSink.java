package unnamed;

/** Receives the result of a location call. */
public interface ResultSink {
    void onLocation(Object result);
}
