/*
 * Parses a ZIP local file header incrementally from byte chunks that may split it anywhere.
 * readHeader uses fillBuffer to collect the fixed 30-byte part, then the variable part sized from
 * the name and extra-field lengths, returning -1 until enough bytes have arrived. takeEntry then
 * packages the parsed fields and raw bytes as a LocalFileHeader. It resets for the next entry only
 * once the header is complete, so callers repeat readHeader until it returns a non-negative count,
 * then call takeEntry.
 */
package unnamed;

import java.util.Arrays;

/* loaded from: classes.dex */
public final class ZipEntryReader {
    public byte[] buffer;
    public long compressedSize;
    public int compressionMethod;
    /**
     * Bytes of the current header copied so far; this count persists across readHeader calls.
     */
    public int filled;
    public int headerSize;
    /**
     * Set when the first four bytes are not the local header signature; no sizes or name are
     * parsed then.
     */
    public boolean invalid;
    public int nameLength;
    public long signature;
    public String name;

    public ZipEntryReader() {
        this.buffer = new byte[4096];
        this.filled = 0;
        this.nameLength = -1;
        this.signature = -1L;
        this.invalid = false;
        // Starts at the fixed header length and becomes the full length once a valid signature is
        // read.
        this.headerSize = 30;
        this.compressedSize = -1L;
        this.compressionMethod = -1;
        this.name = null;
    }

    public final int readHeader(int offset, int count, byte[] data) {
        int fixedRead = fillBuffer(30, offset, count, data);
        if (fixedRead != -1) {
            if (this.signature == -1) {
                byte[] header = this.buffer;
                // Joins two 16-bit halves into one 32-bit value, masked to stay non-negative in
                // the long.
                long sig = (ByteReader.readShort(header, 0) | (ByteReader.readShort(header, 2) << 16)) & 4294967295L;
                this.signature = sig;
                // 0x04034b50: local file header signature
                if (sig == 67324752) {
                    this.invalid = false;
                    byte[] sizeHeader = this.buffer;
                    // Offset 18 holds the compressed size as low and high 16-bit halves.
                    this.compressedSize = (ByteReader.readShort(sizeHeader, 18) | (ByteReader.readShort(sizeHeader, 20) << 16)) & 4294967295L;
                    this.compressionMethod = ByteReader.readShort(this.buffer, 8);
                    this.nameLength = ByteReader.readShort(this.buffer, 26);
                    // For example, a name length of 8 and extra length of 4 give 30 + 8 + 4 = 42.
                    int fullSize = this.nameLength + 30 + ByteReader.readShort(this.buffer, 28); this.headerSize = fullSize;
                    byte[] current = this.buffer; int length = current.length;
                    if (length < fullSize) {
                        do {
                            // Doubles until the header fits, so a 10000-byte header grows 4096 to
                            // 16384; copyOf keeps the bytes already filled.
                            length += length;
                        } while (length < fullSize);
                        this.buffer = Arrays.copyOf(current, length);
                    }
                } else {
                    this.invalid = true;
                }
            }
            // Continues in the same chunk past the fixed bytes; for an invalid header, headerSize
            // is still 30, so this copies nothing and returns 0.
            int variableRead = fillBuffer(this.headerSize, offset + fixedRead, count - fixedRead, data);
            if (variableRead == -1) {
                return -1;
            }
            // Total bytes consumed from this chunk, letting the caller advance its offset past the
            // header.
            int total = fixedRead + variableRead;
            if (!this.invalid && this.name == null) {
                // The name starts right after the 30 fixed bytes and is built once per entry.
                this.name = new String(this.buffer, 30, this.nameLength);
            }
            return total;
        }
        return -1;
    }

    public final LocalFileHeader takeEntry() {
        String entryName = this.name;
        long size = this.compressedSize;
        int method = this.compressionMethod;
        int filledBytes = this.filled;
        int size0 = this.headerSize;
        // For an incomplete header, the partial bytes are flagged true and state is kept so
        // parsing can resume.
        if (filledBytes < size0) {
            byte[] bytes = Arrays.copyOf(this.buffer, filledBytes);
            return new LocalFileHeader(entryName, size, method, true, this.invalid, bytes);
        }
        LocalFileHeader header = new LocalFileHeader(entryName, size, method, false, this.invalid, Arrays.copyOf(this.buffer, size0));
        // Resets like the constructor but keeps the possibly enlarged buffer.
        this.filled = 0;
        this.nameLength = -1;
        this.signature = -1L;
        this.invalid = false;
        this.headerSize = 30;
        this.compressedSize = -1L;
        this.compressionMethod = -1;
        this.name = null;
        return header;
    }

    /**
     * Copies at most target minus filled bytes. It returns -1 while the target is unreached,
     * otherwise the count copied; for example, with filled 20, target 30 and count 50, it copies
     * 10 and returns 10.
     */
    public final int fillBuffer(int target, int offset, int count, byte[] data) {
        int copied;
        int current = this.filled;
        if (current < target) {
            copied = Math.min(count, target - current);
            System.arraycopy(data, offset, this.buffer, this.filled, copied);
            int newFilled = this.filled + copied;
            this.filled = newFilled;
            if (newFilled < target) {
                return -1;
            }
        } else {
            // The buffer already holds the target, so nothing is taken from this chunk.
            copied = 0;
        }
        return copied;
    }
}
