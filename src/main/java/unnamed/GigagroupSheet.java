/*
 * Builds a vertical sheet with two text rows, a title and a convert button. The button's click
 * goes to a ClickHandler built with this sheet, the context, the fragment and code 11, while
 * onConvert is only stored here for other code to read.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

import org.telegram.ui.ActionBar.BaseFragment;

import it.owlgram.android.R;

/** Sheet that offers to convert a group to a broadcast group; onConvert runs the conversion. */
public class GigagroupSheet extends BottomSheet {
    public static int style;
    public final Runnable onConvert;

    public GigagroupSheet(BaseFragment fragment, Runnable onConvert) {
        // The fragment's parent activity serves as the sheet's context, so the fragment must be
        // attached when this runs.
        super(fragment.getParentActivity());
        this.onConvert = onConvert;
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(SettingsPage.textRow(getContext(), LocaleController.getString(R.string.GigagroupConvertAlertTitle), null));
        TextView button = SettingsPage.textRow(getContext(), LocaleController.getString(R.string.GigagroupConvertAlertConver), null);
        button.setOnClickListener(new ClickHandler(this, getContext(), fragment, 11));
        layout.addView(button);
        setContentView(layout);
    }
}
