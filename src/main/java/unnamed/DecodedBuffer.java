package unnamed;

/** An output buffer of a decoder, handed back to its owner once used. */
public interface DecodedBuffer {
}
