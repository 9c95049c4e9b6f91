package unnamed;

/**
 * Target that takes the position posted to it; it has no list of its own to scroll.
 */
public class PositionTarget {
    /** The last value posted to it. */
    public int value;

    public static void applyValue(PositionTarget target, int value) {
        target.value = value;
    }
}
