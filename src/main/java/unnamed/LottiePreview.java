package unnamed;

import org.telegram.ui.Components.RLottieDrawable;

/** Shows a Lottie animation. */
public class LottiePreview {
    public RLottieDrawable lottieDrawable;

    public void setLottieDrawable(RLottieDrawable drawable) {
        lottieDrawable = drawable;
    }
}
