/*
 * Moves one image frame by frame. On each update it reads the animator's Float fraction f and
 * blends the fixed start state toward the cell's animateTo targets for position and size, and
 * optionally for caption progress and corner radii. It then writes the bounds to messageObject and
 * redraws the holder's item view. The animator must produce Float values. The start state and
 * startRadius are set at construction, while the targets are read from cell on every frame.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class ImageAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ImageState startState;
    public final org.telegram.ui.Cells.ImageAnimationTarget cell;
    public final boolean animateCaption;
    public final float startCaptionProgress;
    public final float captionProgressDelta;
    public final org.telegram.ui.Cells.MessageCell messageObject;
    public final int[] startRadius;
    public final ListItemHolder holder;

    public ImageAnimationUpdateListener(ImageState startState, org.telegram.ui.Cells.ImageAnimationTarget cell, boolean animateCaption, float startCaptionProgress, float captionProgressDelta, org.telegram.ui.Cells.MessageCell messageObject, int[] startRadius, ListItemHolder holder) {
        this.startState = startState;
        this.cell = cell;
        this.animateCaption = animateCaption;
        this.startCaptionProgress = startCaptionProgress;
        this.captionProgressDelta = captionProgressDelta;
        this.messageObject = messageObject;
        this.startRadius = startRadius;
        this.holder = holder;
    }

    @Override
    public final void onAnimationUpdate(android.animation.ValueAnimator valueAnimator) {
        float f = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        // Each value is start*(1-f) + target*f; with a start x of 10, a target of 50 and f of 0.25
        // this gives 7.5 + 12.5 = 20.
        float imageX = (1.0f - f) * this.startState.x + this.cell.animateToImageX * f;
        float imageY = (1.0f - f) * this.startState.y + this.cell.animateToImageY * f;
        float imageW = (1.0f - f) * this.startState.w + this.cell.animateToImageW * f;
        float imageH = (1.0f - f) * this.startState.h + this.cell.animateToImageH * f;

        if (this.animateCaption) {
            // captionProgressDelta is the end value of the blend; the result is copied into
            // getCaption()'s field only when getCaption returns non-null.
            this.cell.captionEnterProgress = (1.0f - f) * this.startCaptionProgress + this.captionProgressDelta * f;
            if (this.messageObject.getCaption() != null) {
                this.messageObject.getCaption().enterTransition.progress = this.cell.captionEnterProgress;
            }
        }

        // Radii are blended per corner over indexes 0 to 3, so both startRadius and
        // animateToRadius need at least four entries; the int cast truncates, so 7.8 becomes 7.
        if (this.cell.animateRadius) {
            this.messageObject.getPhotoImage().setRoundRadius(
                (int) ((1.0f - f) * this.startRadius[0] + this.cell.animateToRadius[0] * f),
                (int) ((1.0f - f) * this.startRadius[1] + this.cell.animateToRadius[1] * f),
                (int) ((1.0f - f) * this.startRadius[2] + this.cell.animateToRadius[2] * f),
                (int) ((1.0f - f) * this.startRadius[3] + this.cell.animateToRadius[3] * f)
            );
        }

        // Every value for this frame is set before invalidate, so the next draw of the item view
        // sees them together.
        this.messageObject.setImageBounds(imageX, imageY, imageW, imageH);
        this.holder.itemView.invalidate();
    }
}
