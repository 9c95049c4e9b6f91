package org.telegram.ui.Components;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

/** A Lottie animation drawable; its frames are rendered by the animation engine. */
public class RLottieDrawable extends Drawable implements Animatable {
    public int currentFrame;
    public boolean autoRepeat = true;
    private boolean running;

    /** Goes to the given frame. */
    public void k0(int frame) {
        currentFrame = frame;
        invalidateSelf();
    }

    /** Sets whether the animation starts over when it reaches its end. */
    public void u0(boolean autoRepeat) {
        this.autoRepeat = autoRepeat;
    }

    @Override
    public void start() {
        running = true;
    }

    @Override
    public void stop() {
        running = false;
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void draw(Canvas canvas) {
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
