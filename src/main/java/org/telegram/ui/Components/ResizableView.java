/*
 * Adds nothing to View beyond a constructor that takes the context.
 */
package org.telegram.ui.Components;

import android.content.Context;
import android.view.View;

/** A plain view. */
public class ResizableView extends View {
    public ResizableView(Context context) {
        super(context);
    }
}
