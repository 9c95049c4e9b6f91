/*
 * Shows one button in the bottom end corner that opens a PanelDialogView as a dialog. The
 * panelShown flag stops a second panel from opening. setPanelShown keeps that flag and the
 * button's enabled state in step. It is public and static, so code outside the class can clear the
 * flag again.
 */
package org.telegram.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import org.telegram.ui.ActionBar.BaseFragment;

import it.owlgram.android.R;
import unnamed.AndroidUtilities;
import unnamed.ButtonFrameLayout;
import unnamed.LocaleController;
import unnamed.PanelDialogView;
import unnamed.PanelHostDelegate;

/**
 * Opens its panel once at a time: the button is off while the panel is shown. A long press on the
 * frame around the button works as a tap.
 */
public class PanelHostActivity extends BaseFragment {
    /**
     * Changed only through setPanelShown; it stays true from showPanel until something calls
     * setPanelShown(host, false).
     */
    private boolean panelShown;
    public Button showButton;
    public PanelDialogView panel;

    @Override
    public View createView(Context context) {
        FrameLayout layout = new FrameLayout(context);
        showButton = new Button(context);
        showButton.setText(LocaleController.getString(R.string.ShowPanel));
        showButton.setOnClickListener(v -> showPanel());
        ButtonFrameLayout frame = new ButtonFrameLayout(context, showButton);
        frame.setPadding(AndroidUtilities.dp(8), AndroidUtilities.dp(8), AndroidUtilities.dp(8), AndroidUtilities.dp(8));
        // -2 is WRAP_CONTENT, so the frame is only as big as the padded button.
        layout.addView(frame, new FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.END));
        return fragmentView = layout;
    }

    public void showPanel() {
        // A second call while a panel is up does nothing, so no second dialog is stacked.
        if (panelShown) {
            return;
        }
        // The flag is set before the dialog is built, so the button is disabled at once.
        setPanelShown(this, true);
        panel = new PanelDialogView(new PanelHostDelegate(this), getParentActivity());
        showDialog(panel);
    }

    public static void setPanelShown(PanelHostActivity host, boolean shown) {
        host.panelShown = shown;
        // The button's enabled state is always the inverse of the flag.
        host.showButton.setEnabled(!shown);
    }
}
