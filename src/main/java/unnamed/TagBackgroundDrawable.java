package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * The rounded box of a tag: filled with color1 and edged with color2, or only edged when stroke
 * is set.
 */
public class TagBackgroundDrawable extends Drawable {
    public int color1;
    public int color2;
    public boolean stroke;
    private final Paint paint;
    private final RectF rect = new RectF();
    private float radius;
    private int alpha = 255;

    public TagBackgroundDrawable(Paint paint) {
        // A shared paint may be passed in; each draw overwrites its style, colour and alpha.
        this.paint = paint != null ? paint : new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    public void setCornerRadius(float dp) {
        radius = AndroidUtilities.dp(dp);
    }

    @Override
    public void draw(Canvas canvas) {
        rect.set(getBounds());
        if (!stroke) {
            draw(canvas, Paint.Style.FILL, color1);
        }
        // The outline is drawn after the fill so that it stays visible on top.
        draw(canvas, Paint.Style.STROKE, color2);
    }

    private void draw(Canvas canvas, Paint.Style style, int color) {
        paint.setStyle(style);
        paint.setColor(color);
        // setColor resets the alpha to the colour's own, which is then scaled: a colour alpha of
        // 255 with a drawable alpha of 128 paints at 128.
        paint.setAlpha(paint.getAlpha() * alpha / 255);
        canvas.drawRoundRect(rect, radius, radius, paint);
    }

    @Override
    public void setAlpha(int value) {
        alpha = value;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        // Reports translucent whatever the colours are.
        return PixelFormat.TRANSLUCENT;
    }
}
