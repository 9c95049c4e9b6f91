/*
 * Builds a bottom sheet with a vertical layout holding the release notes as a text row, followed
 * by an Update button. Tapping the button hands this sheet, the launching activity and the
 * available update to a ClickHandler.
 */
package unnamed;

import android.widget.Button;
import android.widget.LinearLayout;

import org.telegram.ui.LaunchActivity;

import it.owlgram.android.R;
import it.owlgram.android.magic.OWLENC;

/** Sheet that offers an app update for download: its release notes and the Update button. */
public class UpdateSheet extends BottomSheet {
    public static int style;

    public UpdateSheet(LaunchActivity activity, OWLENC.UpdateAvailable available, String notes) {
        super(activity);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(SettingsPage.textRow(activity, notes, null));
        Button button = new Button(activity);
        button.setText(LocaleController.getString(R.string.UpdateNow));
        button.setOnClickListener(new ClickHandler(this, activity, available, 1));
        layout.addView(button);
        setContentView(layout);
    }
}
