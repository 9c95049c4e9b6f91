/*
 * A Dialog with a padded vertical layout holding a localized message and a close button. Any
 * dismiss call, including the one the button makes, runs onDismiss after the dialog is closed.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import it.owlgram.android.R;

/**
 * A panel shown as a dialog with a message and a close button; onDismiss runs each time it closes.
 */
public class BasePanelView extends Dialog {
    public final TextView messageView;

    public BasePanelView(Context context, int type) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // 20dp on each side, converted to pixels for the screen density.
        int pad = AndroidUtilities.dp(20);
        layout.setPadding(pad, pad, pad, pad);
        messageView = new TextView(context);
        messageView.setText(LocaleController.getString(R.string.PanelText));
        layout.addView(messageView);
        Button closeButton = new Button(context);
        closeButton.setText(LocaleController.getString(R.string.Close));
        closeButton.setOnClickListener(v -> dismiss());
        layout.addView(closeButton);
        setContentView(layout);
    }

    @Override
    public void dismiss() {
        // super.dismiss runs first, so an override of onDismiss finds the dialog already closed.
        super.dismiss();
        onDismiss();
    }

    /**
     * Empty hook for subclasses.
     */
    public void onDismiss() {
    }
}
