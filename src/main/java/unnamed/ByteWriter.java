package unnamed;

import java.io.ByteArrayOutputStream;

/** Collects bytes to hash; cleanup() drops what was written. */
public final class ByteWriter extends ByteArrayOutputStream {
    public void writeBytes(byte[] bytes, int offset, int length) {
        write(bytes, offset, length);
    }

    public void cleanup() {
        reset();
    }
}
