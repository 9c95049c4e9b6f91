/*
 * Fills its bounds with blue when active and grey otherwise. Alpha and colour filter are passed to
 * the paint.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/** A drawable with an active and an inactive look. */
public class ToggleDrawable extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean active;

    public void setActive(boolean active) {
        // Nothing here calls invalidateSelf, so the new colour shows at the next draw.
        this.active = active;
    }

    @Override
    public void draw(Canvas canvas) {
        paint.setColor(active ? 0xFF3A8FD9 : 0xFF9E9E9E);
        canvas.drawRect(getBounds(), paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // It reports translucent because setAlpha can lower the paint's alpha.
        return PixelFormat.TRANSLUCENT;
    }
}
