package org.telegram.ui.Components;

import android.content.Context;
import android.widget.TextView;

/** A text view whose text is set later, with its colour and whether it shows. */
public class TextComponent extends TextView {
    public TextComponent(Context context) {
        super(context);
    }

    public static void applyText(TextComponent component, CharSequence text, boolean visible, int color) {
        component.setText(text);
        component.setTextColor(color);
        component.setVisibility(visible ? VISIBLE : GONE);
    }
}
