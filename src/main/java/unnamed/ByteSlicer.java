/*
 * Declares one method that returns bytes for a start, a length and an array.
 */
package unnamed;

public interface ByteSlicer {
    byte[] copyRange(int start, int length, byte[] data);
}
