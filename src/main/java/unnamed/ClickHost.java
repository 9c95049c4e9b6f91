/*
 * Builds a vertical list of tappable text rows, one per option string, plus a button that starts
 * disabled. onViewClick moves the highlight to the tapped row, remembers it in selectedView and
 * enables the button. onActionClick passes that row's text to the delegate and closes the
 * fragment. selectedView is the only state the two handlers share.
 */
package unnamed;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.function.Consumer;

import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;

import it.owlgram.android.R;

/**
 * Picks one of several options: a tap on an option selects it, the button hands the selected
 * option to the delegate and closes the screen.
 */
public class ClickHost extends BaseFragment {
    private final String[] options;
    private final Consumer<String> delegate;
    /**
     * Null until a row is tapped; onActionClick reads it without a check, so the button must stay
     * disabled until then.
     */
    private TextView selectedView;
    public Button actionButton;

    public ClickHost(String[] options, Consumer<String> delegate) {
        this.options = options;
        this.delegate = delegate;
    }

    @Override
    public View createView(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        for (String option : options) {
            TextView row = new TextView(context);
            row.setText(option);
            row.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            row.setTextColor(Theme.getColor("windowBackgroundWhiteBlackText"));
            row.setPadding(AndroidUtilities.dp(20), AndroidUtilities.dp(14), AndroidUtilities.dp(20), AndroidUtilities.dp(14));
            row.setOnClickListener(new ClickActionListener(this, 1));
            layout.addView(row);
        }
        actionButton = new Button(context);
        actionButton.setText(LocaleController.getString(R.string.Choose));
        actionButton.setEnabled(false);
        actionButton.setOnClickListener(new ClickActionListener(this, 0));
        layout.addView(actionButton);
        return fragmentView = layout;
    }

    public static void onViewClick(ClickHost host, View view) {
        if (host.selectedView != null) {
            // Clears the previous row's highlight to transparent (0) so only one row looks
            // selected.
            host.selectedView.setBackgroundColor(0);
        }
        // The cast needs the clicked view to be a TextView, as the rows built in createView are.
        host.selectedView = (TextView) view;
        view.setBackgroundColor(Theme.getColor("windowBackgroundWhiteInputField"));
        host.actionButton.setEnabled(true);
    }

    public static void onActionClick(ClickHost host) {
        host.delegate.accept(host.selectedView.getText().toString());
        host.finishFragment();
    }
}
