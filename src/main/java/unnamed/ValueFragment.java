package unnamed;

/**
 * Screen part that takes an integer value posted to it.
 */
public class ValueFragment {
    /** The last value posted to it. */
    public int value;

    public static void applyValue(ValueFragment target, int value) {
        target.value = value;
    }

    public static void handleIntValue(ValueFragment fragment, int value) {
        fragment.value = value;
    }
}
