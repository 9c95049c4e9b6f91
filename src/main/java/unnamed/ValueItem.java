package unnamed;

/**
 * Item that takes a value posted to it.
 */
public class ValueItem {
    /** The last value posted to it. */
    public int value;

    public static void applyValue(ValueItem target, int value) {
        target.value = value;
    }
}
