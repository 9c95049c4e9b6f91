/*
 * A frame's mutable width and height, both 0 until set.
 */
package unnamed;

public final class FrameMetadata {
    public int width;
    public int height;
}
