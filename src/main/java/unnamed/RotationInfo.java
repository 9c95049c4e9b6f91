package unnamed;

/**
 * A rotation being made: the angle in radians about a centre, and the editor mode it was made in.
 */
public final class RotationInfo {
    public float angle;
    public final float centerX;
    public final float centerY;
    public int mode;

    public RotationInfo(float centerX, float centerY) {
        this.centerX = centerX;
        this.centerY = centerY;
    }
}
