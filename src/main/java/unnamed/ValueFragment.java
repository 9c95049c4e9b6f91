package unnamed;

/** A screen that shows an integer value. */
public class ValueFragment {
    public int value;

    public static void handleIntValue(ValueFragment fragment, int value) {
        fragment.value = value;
    }
}
