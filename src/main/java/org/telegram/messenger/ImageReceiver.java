package org.telegram.messenger;

/**
 * Where a cell draws its photo: the image's bounds and its four corner radii.
 */
public class ImageReceiver {
    public float imageX;
    public float imageY;
    public float imageW;
    public float imageH;
    public final int[] roundRadius = new int[4];

    /** Sets the corner radii: top left, top right, bottom right, bottom left. */
    public void F1(int topLeft, int topRight, int bottomRight, int bottomLeft) {
        roundRadius[0] = topLeft;
        roundRadius[1] = topRight;
        roundRadius[2] = bottomRight;
        roundRadius[3] = bottomLeft;
    }
}
