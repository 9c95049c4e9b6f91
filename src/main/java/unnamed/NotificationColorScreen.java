package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.LinearLayout;

import org.telegram.messenger.ApplicationLoaderImpl;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.Cells.TextColorCell;

import it.owlgram.android.R;

/**
 * Notification settings row for the LED colour: the row opens a colour-choice dialog and Save
 * stores the picked colour under "LedColor" in the "Notifications" preferences.
 */
public class NotificationColorScreen extends BaseFragment {
    public TextColorCell ledColorCell;

    public static SharedPreferences getPreferences() {
        return ApplicationLoaderImpl.a_3.getSharedPreferences("Notifications", Context.MODE_PRIVATE);
    }

    @Override
    public View createView(Context context) {
        actionBar.setBackButton(true);
        actionBar.setActionBarMenuOnItemClick(new CloseOnBack(this));
        actionBar.setTitle(LocaleController.getString(R.string.NotificationsAndSounds, "NotificationsAndSounds"));
        ledColorCell = new TextColorCell(context);
        ledColorCell.setOnClickListener(v -> showColorDialog(context));
        updateRow();
        fragmentView = ledColorCell;
        return fragmentView;
    }

    private void updateRow() {
        ledColorCell.setTextAndColor(LocaleController.getString(R.string.LedColor, "LedColor"), getPreferences().getInt("LedColor", 0xff0000ff));
    }

    private void showColorDialog(Context context) {
        int[] selectedColor = {getPreferences().getInt("LedColor", 0xff0000ff)};
        LinearLayout colorsView = new LinearLayout(context);
        for (int a = 0; a < TextColorCell.colorsToSave.length; a++) {
            ColorOptionView option = new ColorOptionView(context, TextColorCell.colorsToSave[a]);
            option.setTag(a);
            option.setChecked(TextColorCell.colorsToSave[a] == selectedColor[0]);
            option.setOnClickListener(new ColorChoiceClickListener(colorsView, selectedColor));
            colorsView.addView(option);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(LocaleController.getString(R.string.LedColor, "LedColor"));
        builder.setView(colorsView);
        builder.setPositiveButton(LocaleController.getString(R.string.Save, "Save"), (dialog, which) -> {
            getPreferences().edit().putInt("LedColor", selectedColor[0]).apply();
            updateRow();
        });
        builder.setNegativeButton(LocaleController.getString(R.string.Cancel, "Cancel"), null);
        showDialog(builder.create());
    }
}
