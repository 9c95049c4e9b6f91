/*
 * An image view that shows an RLottieDrawable and starts it playing as soon as it is set.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;

import org.telegram.ui.Components.RLottieDrawable;

/** Shows a Lottie animation. */
public class LottiePreview extends ImageView {
    public RLottieDrawable lottieDrawable;

    public LottiePreview(Context context) {
        super(context);
    }

    public void setLottieDrawable(RLottieDrawable drawable) {
        lottieDrawable = drawable;
        setImageDrawable(drawable);
        // Playback starts on set, so a null drawable throws here.
        drawable.start();
    }
}
