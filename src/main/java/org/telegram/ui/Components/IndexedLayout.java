package org.telegram.ui.Components;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Layout that shows the item at the index posted to it.
 */
public class IndexedLayout extends FrameLayout {
    /** The last value posted to it. */
    public int value;

    public IndexedLayout(Context context) {
        super(context);
    }

    public static void applyValue(IndexedLayout target, int value) {
        target.value = value;
        for (int i = 0; i < target.getChildCount(); i++) {
            target.getChildAt(i).setVisibility(i == value ? VISIBLE : GONE);
        }
    }
}
