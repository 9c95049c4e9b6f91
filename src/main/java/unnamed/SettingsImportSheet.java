/*
 * Builds a bottom sheet over the fragment's activity that holds a vertical layout with a title row
 * and one Import button. Clicking the button goes to a ClickHandler, which is given this sheet,
 * the message, the fragment and the number 0.
 */
package unnamed;

import android.widget.Button;
import android.widget.LinearLayout;

import org.telegram.ui.ActionBar.BaseFragment;

import it.owlgram.android.R;

/** Sheet that offers to import the settings backup of a message. */
public class SettingsImportSheet extends BottomSheet {
    public SettingsImportSheet(BaseFragment fragment, MessageObject message) {
        super(fragment.getParentActivity());
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        // A null value makes textRow show the title alone, with no ": " suffix.
        layout.addView(SettingsPage.textRow(getContext(), LocaleController.getString(R.string.ImportSettings), null));
        Button button = new Button(getContext());
        button.setText(LocaleController.getString(R.string.Import));
        button.setOnClickListener(new ClickHandler(this, message, fragment, 0));
        layout.addView(button);
        setContentView(layout);
    }
}
