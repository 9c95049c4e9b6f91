/*
 * Holds parsing state for a stream of start-code-delimited data: flags, a clock, three timestamps
 * and a growing byte buffer. supplyData feeds the buffer and sets hasData. readTimestamp peeks a
 * marker-checked 9-byte header and rebuilds a 33-bit time value from it without moving the buffer.
 */
package unnamed;

import java.util.Objects;

public final class HeaderParser {
    public boolean hasData;
    public boolean hasSyncFrame;
    public boolean hasEndOfStream;
    public final PtsClock clock = new PtsClock(0L);
    /**
     * All three times start at Long.MIN_VALUE + 1, the same unset value readTimestamp returns.
     */
    public long timeUsA = -9223372036854775807L;
    public long timeUsB = -9223372036854775807L;
    public long timeUsC = -9223372036854775807L;
    public final ParsableBytes buffer = new ParsableBytes();

    /**
     * Reads four bytes as a big-endian int, so bytes 01 02 03 04 give 0x01020304.
     */
    public static int readBigEndianInt(byte[] data, int offset) {
        return (data[offset + 3] & 255) | ((data[offset] & 255) << 24) | ((data[offset + 1] & 255) << 16) | ((data[offset + 2] & 255) << 8);
    }

    // Peeks nine bytes without consuming them; returns the unset time if the marker bits don't match.
    public static long readTimestamp(ParsableBytes buffer) {
        int initialPosition = buffer.position;
        // Too few remaining bytes returns the unset value before anything is read.
        if ((buffer.limit - initialPosition) < 9) {
            return -9223372036854775807L;
        }
        byte[] scratchBytes = new byte[9];
        buffer.readBytes(0, 9, scratchBytes);
        buffer.setPosition(initialPosition);
        byte first = scratchBytes[0];
        if (!((first & 0xc4) == 68 && (scratchBytes[2] & 4) == 4 && (scratchBytes[4] & 4) == 4
                && (scratchBytes[5] & 1) == 1 && (scratchBytes[8] & 3) == 3)) {
            return -9223372036854775807L;
        }
        long firstValue = first;
        // Bits 32 to 30 come from bits 5 to 3 of the first byte, bits 29 and 28 from its low two
        // bits, and bits 27 to 20 from the whole second byte.
        long high = (firstValue & 3L) << 28 | (0x38L & firstValue) >> 3 << 30 | (scratchBytes[1] & 0xffL) << 20;
        long thirdValue = scratchBytes[2];
        // The remaining 20 bits come from the third to fifth bytes, skipping their marker bits,
        // for 33 bits in total.
        return high | (thirdValue & 0xf8L) >> 3 << 15 | (thirdValue & 3L) << 13 | (scratchBytes[3] & 0xffL) << 5 | (scratchBytes[4] & 0xf8L) >> 3;
    }

    public final void supplyData(DataInput source) {
        // Appends the fixed start-code bytes, not bytes read from source; source is only advanced
        // afterward.
        byte[] data = MediaUtil.START_CODE;
        ParsableBytes buffer = this.buffer;
        int length = data.length;
        Objects.requireNonNull(buffer);
        buffer.append(data, length);
        this.hasData = true;
        source.advance();
    }
}
