package org.telegram.ui.Components;

import android.content.Context;
import android.widget.EditText;

import unnamed.AndroidUtilities;
import unnamed.DispatchRunnable2;

/**
 * An input field that takes the focus and opens the keyboard once the screen has settled.
 */
public class FocusRequestView extends EditText {
    public FocusRequestView(Context context) {
        super(context);
    }

    public void focusLater(long delay) {
        AndroidUtilities.runOnUIThread(new DispatchRunnable2(this, 13), delay);
    }

    public static void requestFocusDelayed(FocusRequestView view) {
        view.requestFocus();
        AndroidUtilities.showKeyboard(view);
    }
}
