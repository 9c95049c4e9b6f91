package unnamed;

/**
 * A photo's bounds when an animation starts.
 */
public class ImageState {
    public final float x;
    public final float y;
    public final float w;
    public final float h;

    public ImageState(float x, float y, float w, float h) {
        this.x = x;
        this.y = y;
        this.w = w;
        this.h = h;
    }
}
