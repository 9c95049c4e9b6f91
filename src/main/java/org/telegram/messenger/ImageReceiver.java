package org.telegram.messenger;

import org.telegram.ui.Components.RLottieDrawable;

/** Loads an image into a view; lottieDrawable is set when the image is a Lottie animation. */
public class ImageReceiver {
    public RLottieDrawable lottieDrawable;

    public RLottieDrawable getLottieDrawable() {
        return lottieDrawable;
    }
}
