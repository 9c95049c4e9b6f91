package unnamed;

/**
 * The bytes of a length-delimited field.
 */
public final class ProtoBytes {
    public final byte[] bytes;

    public ProtoBytes(byte[] bytes) {
        this.bytes = bytes;
    }
}
