package unnamed;

/**
 * One ZIP local file header as ZipEntryReader took it from the stream.
 */
public final class LocalFileHeader {
    public final String name;
    public final long compressedSize;
    public final int compressionMethod;
    /** True when the stream ended before the whole header came. */
    public final boolean incomplete;
    /** True when the bytes did not start with the local file header signature. */
    public final boolean invalid;
    public final byte[] headerBytes;

    public LocalFileHeader(String name, long compressedSize, int compressionMethod, boolean incomplete, boolean invalid, byte[] headerBytes) {
        this.name = name;
        this.compressedSize = compressedSize;
        this.compressionMethod = compressionMethod;
        this.incomplete = incomplete;
        this.invalid = invalid;
        this.headerBytes = headerBytes;
    }
}
