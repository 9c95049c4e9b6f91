/*
 * Animated emoji view bound to an EmojiContainer, offset horizontally and never consuming touches.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;

import org.telegram.ui.Components.EmojiContainer;

public final class AnimatedEmojiView extends AnimatedEmojiBase {

    final EmojiContainer owner;

    public AnimatedEmojiView(EmojiContainer owner, Context context) {
        this.owner = owner;
        super(context);
        // dp scales 8 density-independent pixels to device pixels for the screen's density.
        this.animatedEmojiOffsetX = AndroidUtilities.dp(8.0F);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        return false;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}
