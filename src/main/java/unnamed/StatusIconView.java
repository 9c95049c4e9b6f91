package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/**
 * The status icon of the install panel. Its art is a plain placeholder: a solid circle, red once
 * its (failure) animation plays, grey before.
 */
public class StatusIconView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public boolean playing;

    public StatusIconView(Context context) {
        super(context);
    }

    public void playAnimation() {
        playing = true;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(playing ? 0xffe53935 : 0xff9e9e9e);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, paint);
    }
}
