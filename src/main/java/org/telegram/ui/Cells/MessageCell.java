/*
 * A frame row that shows a message's text next to a 24 dp selection check box, and carries a photo
 * receiver whose bounds, caption progress and corner radii can be animated. animateWidth runs a
 * 200 ms animator that moves bubbleWidth from its current value toward a target and hands the cell
 * to an end listener. The four static helpers each set one field that a finished width change
 * leaves behind: they clear the animator, zero the progress, restore the -1 pending marker, or
 * snap the width to its target. animateImage captures the photo's current state and passes it,
 * with the targets, to a per-frame update listener. skipDraw stops the children from being drawn.
 */
package org.telegram.ui.Cells;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.telegram.messenger.ImageReceiver;
import org.telegram.ui.Components.CheckBox;

import it.owlgram.android.R;
import unnamed.AndroidUtilities;
import unnamed.AnimationEndListener;
import unnamed.ImageAnimationUpdateListener;
import unnamed.ImageState;
import unnamed.ListItemHolder;
import unnamed.MessageObject;

/**
 * A chat message row, as the chat-cell delegate is told of it: the message text with a selection
 * check box and a photo. Its bubble width and its photo's bounds, caption and corners change
 * through animations.
 */
public class MessageCell extends FrameLayout {
    public final TextView textView;
    public final CheckBox checkBox;
    public final ImageReceiver photoImage = new ImageReceiver();
    public MessageObject messageObject;
    /**
     * May be null; animateImage then starts the caption from progress 0 and tells its listener
     * there is no caption.
     */
    public Caption caption;
    public boolean animationRunning;
    /** Set while an overlay draws this cell's content instead. */
    public boolean skipDraw;
    public int bubbleWidth;
    /**
     * -1 means no width change is pending; resetPendingState puts it back.
     */
    public int animateFromWidth = -1;
    public int animateToWidth;
    /**
     * Fraction from 0 to 1 of the running width change, written on every animation frame.
     */
    public float changeProgress;
    /**
     * Kept so that a new animateWidth can cancel the running one; releaseAnimator sets it back to
     * null.
     */
    public ValueAnimator changeAnimator;

    /** A photo caption and its enter transition. */
    public static class Caption {
        public final Transition enterTransition = new Transition();
    }

    public static class Transition {
        /**
         * Read by animateImage as the caption's starting point.
         */
        public float progress;
    }

    public MessageCell(Context context) {
        super(context);
        textView = new TextView(context);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
        checkBox = new CheckBox(context, R.drawable.selectphoto_large);
        // Gravity.END places the box at the trailing edge, vertically centred like the text.
        addView(checkBox, new LayoutParams(AndroidUtilities.dp(24), AndroidUtilities.dp(24), Gravity.END | Gravity.CENTER_VERTICAL));
    }

    public void setMessage(MessageObject message) {
        messageObject = message;
        // The message and its inner message must be non-null, or this throws.
        textView.setText(message.message.message);
    }

    public void setChecked(boolean checked, boolean animated) {
        checkBox.setChecked(checked, animated);
    }

    public void setAnimationRunning(boolean value) {
        animationRunning = value;
    }

    /** Widens or narrows the bubble to width over 200 ms. */
    public void animateWidth(int width) {
        if (changeAnimator != null) {
            // Without this, two animators would write bubbleWidth on the same frames. On Android,
            // cancel also notifies the old animator's end listener.
            changeAnimator.cancel();
        }
        // Starting from the current width lets an interrupted change go on from where it stopped
        // instead of jumping.
        animateFromWidth = bubbleWidth;
        animateToWidth = width;
        changeAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(200);
        changeAnimator.addUpdateListener(animation -> {
            changeProgress = (float) animation.getAnimatedValue();
            // Example: from 100 to 300 at progress 0.5 gives 100 + 200 × 0.5 = 200; narrowing from
            // 300 to 100 at 0.25 gives 250. The cast truncates, so 166.6 becomes 166.
            bubbleWidth = (int) (animateFromWidth + (animateToWidth - animateFromWidth) * changeProgress);
        });
        changeAnimator.addListener(new AnimationEndListener(this));
        changeAnimator.start();
    }

    public static void releaseAnimator(MessageCell cell) {
        cell.changeAnimator = null;
    }

    public static void resetAnimationProgress(MessageCell cell) {
        cell.changeProgress = 0f;
    }

    public static void resetPendingState(MessageCell cell) {
        cell.animateFromWidth = -1;
    }

    public static void applyFinalState(MessageCell cell) {
        cell.bubbleWidth = cell.animateToWidth;
    }

    /** Moves the photo, its caption and corners from where they are to the given targets. */
    public ValueAnimator animateImage(ListItemHolder holder, ImageAnimationTarget target) {
        // A snapshot taken before the start, so every frame interpolates from fixed values rather
        // than from values already moved.
        ImageState start = new ImageState(photoImage.imageX, photoImage.imageY, photoImage.imageW, photoImage.imageH);
        float startCaption = caption != null ? caption.enterTransition.progress : 0f;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(200);
        // The radii array is cloned so the starting corners stay fixed while the receiver's own
        // radii change.
        animator.addUpdateListener(new ImageAnimationUpdateListener(start, target, caption != null, startCaption, target.captionEnterProgress, this, photoImage.roundRadius.clone(), holder));
        animator.start();
        // Already started; it is returned so the caller can cancel it or add listeners.
        return animator;
    }

    public Caption getCaption() {
        return caption;
    }

    public ImageReceiver getPhotoImage() {
        return photoImage;
    }

    /** Sets the photo's bounds. */
    public void setImageBounds(float x, float y, float w, float h) {
        // Only the receiver's fields are written; nothing here invalidates the view.
        photoImage.imageX = x;
        photoImage.imageY = y;
        photoImage.imageW = w;
        photoImage.imageH = h;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Only the children (text and check box) are skipped; the frame's own background is still
        // drawn.
        if (!skipDraw) {
            super.dispatchDraw(canvas);
        }
    }
}
