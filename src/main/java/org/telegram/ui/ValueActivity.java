package org.telegram.ui;

import android.app.Activity;

/**
 * Screen that takes a value posted to it.
 */
public class ValueActivity extends Activity {
    /** The last value posted to it. */
    public int value;

    public static void applyValue(ValueActivity target, int value) {
        target.value = value;
    }
}
