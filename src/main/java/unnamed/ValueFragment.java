package unnamed;

/**
 * Screen part that takes a value posted to it.
 */
public class ValueFragment {
    /** The last value posted to it. */
    public int value;

    public static void applyValue(ValueFragment target, int value) {
        target.value = value;
    }
}
