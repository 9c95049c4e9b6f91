package org.telegram.ui.Cells;

/**
 * Where a changing message cell's photo, caption and corners go.
 */
public class ImageAnimationTarget {
    public float animateToImageX;
    public float animateToImageY;
    public float animateToImageW;
    public float animateToImageH;
    public float captionEnterProgress;
    public boolean animateRadius;
    public int[] animateToRadius = new int[4];
}
