/*
 * Unchecked error for a buffer shorter than required, with both sizes in its message.
 */
package unnamed;

public final class BufferTooSmallException extends IllegalStateException {
    public BufferTooSmallException(int actual, int required) {
        super("Buffer too small (" + actual + " < " + required + ")");
    }
}
