package unnamed;

public final class MathUtil {
    private MathUtil() {
    }

    /** The value a progress of the way from start to end, offset by base. */
    public static float interpolate(float end, float start, float progress, float base) {
        return (end - start) * progress + base;
    }
}
