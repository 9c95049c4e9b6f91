package unnamed;

/**
 * Page that takes a value posted to it.
 */
public class ValuePage {
    /** The last value posted to it. */
    public int value;

    public static void applyValue(ValuePage target, int value) {
        target.value = value;
    }
}
