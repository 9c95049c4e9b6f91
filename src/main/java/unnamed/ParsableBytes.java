package unnamed;

/** A byte array with a read position and a limit. */
public final class ParsableBytes {
    public byte[] data = new byte[0];
    public int position;
    public int limit;

    /** Reads from the start of {@code data} up to {@code limit}. */
    public void reset(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
        this.position = 0;
    }

    /** Hands the buffer new data, as {@link #reset(byte[], int)} does. */
    public void append(byte[] data, int limit) {
        reset(data, limit);
    }

    /** Copies {@code length} bytes into {@code target} from {@code offset} and moves past them. */
    public void readBytes(int offset, int length, byte[] target) {
        System.arraycopy(data, position, target, offset, length);
        position += length;
    }

    public void setPosition(int position) {
        Assertions.checkArgument(position >= 0 && position <= limit);
        this.position = position;
    }
}
