package unnamed;

/** Takes back a decoder output buffer that its user has released. */
public interface BufferOwner {
    void accept(DecodedBuffer buffer);
}
