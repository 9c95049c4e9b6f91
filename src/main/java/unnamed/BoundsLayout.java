package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.widget.FrameLayout;

/**
 * Layout whose children draw only inside its drawer's bounds, which cover the whole layout unless
 * a subclass narrows them after measuring.
 */
public class BoundsLayout extends FrameLayout {
    public final Drawer drawer = new Drawer();

    public static class Drawer {
        public final RectF bounds = new RectF();
    }

    public BoundsLayout(Context context) {
        super(context);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        drawer.bounds.set(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        canvas.save();
        canvas.clipRect(drawer.bounds);
        super.dispatchDraw(canvas);
        canvas.restore();
    }
}
