package unnamed;

/** The input an extractor reads; {@link #advance()} drops what was peeked. */
public interface DataInput {
    void advance();
}
