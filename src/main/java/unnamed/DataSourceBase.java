package unnamed;

import java.io.IOException;

/** Reads bytes from an opened source. */
public interface DataSourceBase {
    /** Reads up to {@code length} bytes; returns the count read, or -1 at the end. */
    int read(byte[] buffer, int offset, int length) throws IOException;
}
