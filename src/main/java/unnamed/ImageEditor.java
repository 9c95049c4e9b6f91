package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;

/**
 * The picture being edited: square layers drawn into target about its centre, each turned by its
 * own angle. Edits run one after another on queue.
 */
public final class ImageEditor {
    public Bitmap target;
    public final Handler queue = new Handler(Looper.getMainLooper());
    public final float[] layerAngles;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ImageEditor(Bitmap target, int layers) {
        this.target = target;
        this.layerAngles = new float[layers];
        paint.setColor(Color.rgb(255, 149, 0));
    }

    public void rotateLayer(int layer, RotationInfo rotation) {
        layerAngles[layer] += rotation.angle;
        target.eraseColor(Color.TRANSPARENT);
        Canvas canvas = new Canvas(target);
        float cx = target.getWidth() / 2f;
        float cy = target.getHeight() / 2f;
        float half = Math.min(cx, cy) / 2f;
        for (float angle : layerAngles) {
            canvas.save();
            canvas.rotate((float) Math.toDegrees(angle), cx, cy);
            canvas.drawRect(cx - half, cy - half, cx + half, cy + half, paint);
            canvas.restore();
        }
    }
}
