/*
 * Reads values of up to 32 bits from a byte array through a cursor of byteOffset and bitOffset,
 * where readBits keeps bitOffset between 0 and 7. Reads and skips only move the cursor forward,
 * and available() counts the bits left from it.
 */
package unnamed;

/** Reads bits, most significant first, from a byte array. */
public final class BitReader {
    public final byte[] data;
    public int byteOffset;
    public int bitOffset;

    public BitReader(byte[] data) {
        this.data = data;
    }

    /** The last two arguments are not used; reading covers the whole array. */
    public BitReader(byte[] data, int unusedMask, Object unusedMarker) {
        this(data);
    }

    /** Bits left to read. */
    public int available() {
        return (data.length - byteOffset) * 8 - bitOffset;
    }

    public int read(int numBits) {
        return readBits(numBits);
    }

    public boolean readBit() {
        return readBits(1) == 1;
    }

    public int readBits(int numBits) {
        if (numBits > available()) {
            throw new IllegalArgumentException("Not enough bits: " + numBits);
        }
        int value = 0;
        for (int i = 0; i < numBits; i++) {
            // Bit 0 of the cursor is the byte's top bit, so bitOffset 0 shifts right by 7.
            int bit = (data[byteOffset] >> (7 - bitOffset)) & 1;
            value = (value << 1) | bit;
            if (++bitOffset == 8) {
                bitOffset = 0;
                byteOffset++;
            }
        }
        return value;
    }

    public void skipBit() {
        skipBits(1);
    }

    public void skipBits(int numBits) {
        // E.g. bitOffset 6 plus 5 bits gives total 11, which is one byte forward and bitOffset 3.
        int total = bitOffset + numBits;
        byteOffset += total / 8;
        bitOffset = total % 8;
    }

    public void skipBytes(int numBytes) {
        byteOffset += numBytes;
    }
}
