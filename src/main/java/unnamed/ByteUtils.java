package unnamed;

/** Hex formatting of bytes. */
public final class ByteUtils {
    private ByteUtils() {
    }

    /** The first {@code length} bytes as upper-case hex, two digits a byte. */
    public static String toHex(byte[] bytes, int length) {
        StringBuilder sb = new StringBuilder(length * 2);
        for (int i = 0; i < length; i++) {
            sb.append(String.format("%02X", bytes[i] & 0xFF));
        }
        return sb.toString();
    }
}
