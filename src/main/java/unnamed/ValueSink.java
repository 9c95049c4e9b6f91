package unnamed;

/** Takes one value. */
public interface ValueSink {
    void accept(Object value);
}
