package org.telegram.ui.Components;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

/**
 * A Lottie animation drawable. The animation engine can't be had here, so it draws a plain
 * placeholder: a solid circle, blue while running and grey while stopped.
 */
public class RLottieDrawable extends Drawable implements Animatable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int currentFrame;
    public boolean autoRepeat = true;
    private boolean running;

    /** Sets the current frame. */
    public void setCurrentFrame(int frame) {
        currentFrame = frame;
        invalidateSelf();
    }

    /** Sets whether the animation starts over when it reaches its end. */
    public void setAutoRepeat(boolean autoRepeat) {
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
        int alpha = paint.getAlpha();
        paint.setColor(running ? 0xff1e88e5 : 0xff9e9e9e);
        paint.setAlpha(alpha);
        canvas.drawCircle(getBounds().exactCenterX(), getBounds().exactCenterY(), Math.min(getBounds().width(), getBounds().height()) / 2f, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
