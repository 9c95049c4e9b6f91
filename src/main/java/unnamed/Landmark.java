package unnamed;

import android.graphics.PointF;

/**
 * A detected face point: its position in bitmap pixels and its type (4 and 10 the eyes, 5 and 11
 * the mouth corners).
 */
public final class Landmark {
    public final PointF position;
    public final int type;

    public Landmark(PointF position, int type) {
        this.position = position;
        this.type = type;
    }
}
