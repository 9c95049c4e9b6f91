package unnamed;

/**
 * A drag handle of the rotation overlay, in size units.
 */
public final class Handle {
    public float x;
    public float y;
    public boolean selected;

    public Handle(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
