package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/**
 * An icon that animates into the shape of its mode. Its art is a plain placeholder: a solid
 * circle, grey until it starts, then red for the error mode (14) and blue for any other.
 */
public class AnimatedIconView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int mode;
    public boolean running;

    public AnimatedIconView(Context context) {
        super(context);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void start() {
        running = true;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(!running ? 0xff9e9e9e : mode == 14 ? 0xffe53935 : 0xff1e88e5);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, paint);
    }
}
