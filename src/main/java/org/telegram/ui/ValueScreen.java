package org.telegram.ui;

/**
 * Screen that takes a value posted to it.
 */
public class ValueScreen {
    /** The last value posted to it. */
    public int value;

    public static void applyValue(ValueScreen target, int value) {
        target.value = value;
    }
}
