/*
 * Holds three groups of eight long and int counters with their keys and per-group flags. It also
 * has big-endian packers that write into reused buffers.
 */
package unnamed;

import java.io.RandomAccessFile;

/** Keeps counters in a state file: 3 groups of 8 slots. */
public class StateWriter {
    public long lastWrite;
    public RandomAccessFile file;
    public final long[][] values = new long[3][8];
    public final long[][] keys = new long[3][8];
    public final int[][] shortValues = new int[3][8];
    public final int[][] shortKeys = new int[3][8];
    public final int[] shortFlags = new int[3];
    public final long[] flags = new long[3];
    private final byte[] longBuffer = new byte[8];
    private final byte[] intBuffer = new byte[4];

    /**
     * Big-endian: byte 0 gets the top 8 bits, so 0x0102030405060708 packs to 01 02 … 08. The
     * returned buffer is shared, so the next call overwrites it; use the bytes before packing
     * again.
     */
    public static byte[] packLong(StateWriter writer, long value) {
        for (int i = 0; i < 8; i++) {
            writer.longBuffer[i] = (byte) (value >>> (56 - 8 * i));
        }
        return writer.longBuffer;
    }

    /**
     * The same as packLong over four bytes, into its own shared buffer, so an int pack does not
     * clobber a pending long pack.
     */
    public static byte[] packInt(StateWriter writer, int value) {
        for (int i = 0; i < 4; i++) {
            writer.intBuffer[i] = (byte) (value >>> (24 - 8 * i));
        }
        return writer.intBuffer;
    }
}
