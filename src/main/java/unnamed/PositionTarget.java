package unnamed;

/**
 * Target that scrolls to the position posted to it.
 */
public class PositionTarget {
    /** The last value posted to it. */
    public int value;

    public static void applyValue(PositionTarget target, int value) {
        target.value = value;
    }
}
