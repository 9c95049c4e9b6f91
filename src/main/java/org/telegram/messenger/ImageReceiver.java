package org.telegram.messenger;

import android.graphics.drawable.Drawable;

import org.telegram.ui.Components.RLottieDrawable;

import unnamed.ImageStateListener;

/**
 * Holds the image of a view and says where a cell draws it: the image's bounds and its four
 * corner radii; lottieDrawable is set when the image is a Lottie animation.
 */
public class ImageReceiver {
    public RLottieDrawable lottieDrawable;
    public float imageX;
    public float imageY;
    public float imageW;
    public float imageH;
    public final int[] roundRadius = new int[4];

    /** Forgets the Lottie animation. */
    public void clearLottieDrawable() {
        lottieDrawable = null;
    }

    public Drawable currentDrawable;
    public ImageStateListener delegate;

    /** Sets the listener told each time an image is set. */
    public void setDelegate(ImageStateListener delegate) {
        this.delegate = delegate;
    }

    /** The drawable shown now. */
    public Drawable getDrawable() {
        return currentDrawable;
    }

    public void setImageBitmap(Drawable drawable) {
        currentDrawable = drawable;
        lottieDrawable = drawable instanceof RLottieDrawable ? (RLottieDrawable) drawable : null;
        if (delegate != null) {
            delegate.resetDrawable(this, drawable != null, false, false);
        }
    }

    public RLottieDrawable getLottieDrawable() {
        return lottieDrawable;
    }

    /** Sets the corner radii: top left, top right, bottom right, bottom left. */
    public void setRoundRadius(int topLeft, int topRight, int bottomRight, int bottomLeft) {
        roundRadius[0] = topLeft;
        roundRadius[1] = topRight;
        roundRadius[2] = bottomRight;
        roundRadius[3] = bottomLeft;
    }
}
