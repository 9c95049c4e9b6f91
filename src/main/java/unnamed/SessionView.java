/*
 * Lays out a horizontal row of a state label, a count label and a close button. Both labels are
 * rewritten from the connected and count fields whenever either setter runs.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.telegram.ui.ActionBar.Theme;

import it.owlgram.android.R;

/**
 * The bar of a live session: its connection state, its member count and a close button.
 */
public class SessionView extends LinearLayout {
    private boolean connected;
    private int count;
    public final TextView stateView;
    public final TextView countView;
    public final TextView closeButton;

    public SessionView(Context context, ViewParams params, boolean connected, boolean showCount, boolean closable) {
        super(context);
        this.connected = connected;
        setBackgroundColor(Theme.getColor("windowBackgroundGray"));
        int pad = AndroidUtilities.dp(12);
        setPadding(pad, pad, pad, pad);
        stateView = new TextView(context);
        // Zero width with weight 1 lets the state label take the free space, which pushes the
        // count and the close button to the end.
        addView(stateView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        countView = new TextView(context);
        // showCount and closable only hide views, so the count is still kept and the labels are
        // still updated while hidden.
        countView.setVisibility(showCount ? VISIBLE : GONE);
        addView(countView);
        closeButton = new TextView(context);
        closeButton.setText(LocaleController.getString(R.string.Close));
        closeButton.setPadding(pad, 0, 0, 0);
        closeButton.setVisibility(closable ? VISIBLE : GONE);
        closeButton.setOnClickListener(v -> onClose());
        addView(closeButton);
        // Fills the labels once, so a new bar shows the given connection state and a count of 0.
        updateViews();
    }

    public boolean isConnected() {
        return connected;
    }

    public int getCount() {
        return count;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
        updateViews();
    }

    public void setCount(int count) {
        this.count = count;
        updateViews();
    }

    private void updateViews() {
        stateView.setText(LocaleController.getString(connected ? R.string.Connected : R.string.Disconnected));
        countView.setText(LocaleController.formatString("MembersCount", R.string.MembersCount, count));
    }

    /**
     * Empty hook run by the close button; subclasses decide what closing does.
     */
    public void onClose() {
    }
}
