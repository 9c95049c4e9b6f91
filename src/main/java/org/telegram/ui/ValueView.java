package org.telegram.ui;

import android.content.Context;
import android.view.View;

/**
 * View that takes a value posted to it.
 */
public class ValueView extends View {
    /** The last value posted to it. */
    public int value;

    public ValueView(Context context) {
        super(context);
    }

    public static void applyValue(ValueView target, int value) {
        target.value = value;
    }
}
