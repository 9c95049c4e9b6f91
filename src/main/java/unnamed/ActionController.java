/*
 * Shows one checkable row per setting and, when a row is tapped, asks in a dialog whether to turn
 * it on or off; OK hands the row index and the new value to a ToggleConfirmListener.
 * handleDialogClick stores a value in memory and in the preferences, then reloads OwlConfig.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import org.telegram.ui.ActionBar.BaseFragment;

import it.owlgram.android.OwlConfig;
import it.owlgram.android.R;

/**
 * A list of app settings that are turned on or off; each change is confirmed in a dialog first,
 * then saved under the option's key and read back into OwlConfig.
 */
public class ActionController extends BaseFragment {
    /**
     * titles, keys and enabled are parallel arrays read by the same index; keys and enabled need
     * at least as many entries as titles.
     */
    private final String[] titles;
    private final String[] keys;
    public final boolean[] enabled;
    /**
     * Null until createView builds one row per title.
     */
    public CheckedTextView[] rows;

    public ActionController(String[] titles, String[] keys, boolean[] enabled) {
        this.titles = titles;
        this.keys = keys;
        // Cloned, so toggles change this copy and not the caller's array.
        this.enabled = enabled.clone();
    }

    @Override
    public View createView(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        rows = new CheckedTextView[titles.length];
        for (int a = 0; a < titles.length; a++) {
            int index = a;
            CheckedTextView row = rows[a] = new CheckedTextView(context);
            row.setText(titles[a]);
            row.setCheckMarkDrawable(android.R.drawable.checkbox_off_background);
            row.setChecked(enabled[a]);
            row.setPadding(AndroidUtilities.dp(20), AndroidUtilities.dp(14), AndroidUtilities.dp(20), AndroidUtilities.dp(14));
            row.setOnClickListener(v -> askToggle(index));
            layout.addView(row);
        }
        return fragmentView = layout;
    }

    private void askToggle(int index) {
        // The value asked about is the opposite of the stored one: with enabled[2] false the
        // dialog asks to turn the third setting on.
        boolean checked = !enabled[index];
        showDialog(new AlertDialog.Builder(getParentActivity())
                .setMessage(LocaleController.formatString(checked ? "TurnOnQuestion" : "TurnOffQuestion", checked ? R.string.TurnOnQuestion : R.string.TurnOffQuestion, titles[index]))
                .setPositiveButton(LocaleController.getString(R.string.OK), new ToggleConfirmListener(this, index, checked))
                .setNegativeButton(LocaleController.getString(R.string.Cancel), null)
                .create());
    }

    public static void handleDialogClick(ActionController controller, int index, boolean checked) {
        controller.enabled[index] = checked;
        OwlConfig.getPreferences().edit().putBoolean(controller.keys[index], checked).apply();
        // Reads rows, so this needs createView to have run; CheckTask gets the row and a reader of
        // the stored value.
        new CheckTask(controller.rows[index], () -> OwlConfig.getPreferences().getBoolean(controller.keys[index], false)).post();
        OwlConfig.loadConfig();
    }
}
