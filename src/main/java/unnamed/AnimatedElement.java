package unnamed;

/** An element moved by an animation: its offset and the fraction of the animation done. */
public class AnimatedElement {
    public static final AnimatableProperty OFFSET = new AnimatableProperty("offset", new TypedDelegate(26), new TypedDelegate(26));
    public float offset;
    public float fraction;

    public static void setOffset(AnimatedElement element, float offset) {
        element.offset = offset;
    }

    public static float getOffset(AnimatedElement element) {
        return element.offset;
    }

    public static float getFraction(AnimatedElement element) {
        return element.fraction;
    }
}
