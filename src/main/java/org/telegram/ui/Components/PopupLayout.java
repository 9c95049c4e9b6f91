/*
 * Lays out a padded vertical column with a message TextView above one Button. The button's click
 * listener is built from the layout itself. The callback sits in a private field that only
 * setCallback and the static getCallback touch, so anything holding the layout reads whichever
 * callback was set last.
 */
package org.telegram.ui.Components;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.AndroidUtilities;
import unnamed.PopupButtonClickListener;

/**
 * Popup content: a message and one button that calls the callback, when there is one.
 */
public class PopupLayout extends LinearLayout {
    public interface Callback {
        void onButtonClick();
    }

    private Callback callback;
    public final TextView messageView;
    public final Button button;

    public PopupLayout(Context context, CharSequence message, CharSequence buttonText) {
        super(context);
        setOrientation(VERTICAL);
        setPadding(AndroidUtilities.dp(16), AndroidUtilities.dp(12), AndroidUtilities.dp(16), AndroidUtilities.dp(12));
        messageView = new TextView(context);
        messageView.setText(message);
        addView(messageView);
        button = new Button(context);
        button.setText(buttonText);
        button.setOnClickListener(new PopupButtonClickListener(this));
        addView(button);
    }

    /**
     * This can be called at any time after construction, including with null. Before the first
     * call, getCallback returns null.
     */
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public static Callback getCallback(PopupLayout layout) {
        return layout.callback;
    }
}
