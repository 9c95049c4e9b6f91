package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/**
 * A progress bar whose frames are drawn into a bitmap off the UI thread, with a padding strip
 * above the bar; the UI thread shows the last drawn frame.
 */
public class ProgressBackgroundView extends View {
    public static final DispatchQueue renderQueue = new DispatchQueue("progressRender");
    public int width;
    public int height;
    public int padding = AndroidUtilities.dp(4);
    public Bitmap backgroundBitmap;
    public Canvas backgroundCanvas;
    public volatile boolean error;
    public Bitmap frameBitmap;
    public float progress;
    private boolean rendering;
    private final Paint paint = new Paint();

    public final Runnable uiFrameRunnable = () -> {
        rendering = false;
        frameBitmap = error ? null : backgroundBitmap;
        invalidate();
    };

    public ProgressBackgroundView(Context context) {
        super(context);
        paint.setColor(0xff3a8ee6);
    }

    public void setProgress(float value) {
        progress = value;
        if (!rendering) {
            rendering = true;
            error = false;
            renderQueue.postRunnable(new BackgroundDrawTask(this));
        }
    }

    public void drawContent(Canvas canvas) {
        canvas.drawRect(0, 0, width * progress, height, paint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        width = w;
        height = h;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (frameBitmap != null) {
            canvas.drawBitmap(frameBitmap, 0, -padding, null);
        }
    }
}
