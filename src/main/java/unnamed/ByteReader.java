package unnamed;

public final class ByteReader {
    private ByteReader() {}

    /** Unsigned little-endian 16-bit value at offset. */
    public static int readShort(byte[] data, int offset) {
        return (data[offset] & 0xFF) | ((data[offset + 1] & 0xFF) << 8);
    }
}
