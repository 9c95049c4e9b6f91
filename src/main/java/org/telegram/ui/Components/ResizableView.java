package org.telegram.ui.Components;

import android.content.Context;
import android.view.View;

/** A view whose size follows its content. */
public class ResizableView extends View {
    public ResizableView(Context context) {
        super(context);
    }
}
