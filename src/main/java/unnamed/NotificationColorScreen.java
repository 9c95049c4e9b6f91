/*
 * Builds a vertical screen with an LED colour row and a notification frequency row. Tapping either
 * row opens an AlertDialog, and its buttons write to the "Notifications" preferences. After each
 * write, updateRow redraws both rows from those preferences. The frequency is stored one above the
 * picker index, so it is read back with 1 subtracted.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import org.telegram.messenger.ApplicationLoaderImpl;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.Cells.TextColorCell;

import it.owlgram.android.R;

/**
 * Notification settings: the LED colour row opens a colour-choice dialog and Save stores the picked
 * colour under "LedColor" in the "Notifications" preferences; the frequency row picks how many new
 * notifications may show within how many minutes ("notifyTimes", "notifyMinutes"; none kept: no
 * limit).
 */
public class NotificationColorScreen extends BaseFragment {
    public TextColorCell ledColorCell;
    public TextView frequencyRow;

    /**
     * Every read and write on this screen goes through this one preferences file, so the rows and
     * the dialogs always see the same values.
     */
    public static SharedPreferences getPreferences() {
        return ApplicationLoaderImpl.applicationContext.getSharedPreferences("Notifications", Context.MODE_PRIVATE);
    }

    @Override
    public View createView(Context context) {
        actionBar.setBackButton(true);
        actionBar.setActionBarMenuOnItemClick(new CloseOnBack(this));
        actionBar.setTitle(LocaleController.getString(R.string.NotificationsAndSounds, "NotificationsAndSounds"));
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        ledColorCell = new TextColorCell(context);
        ledColorCell.setOnClickListener(v -> showColorDialog(context));
        layout.addView(ledColorCell);
        frequencyRow = SettingsPage.textRow(context, "", null);
        frequencyRow.setOnClickListener(v -> showFrequencyDialog(context));
        layout.addView(frequencyRow);
        // This runs only after both rows exist, because updateRow writes to ledColorCell and
        // frequencyRow.
        updateRow();
        fragmentView = layout;
        return fragmentView;
    }

    private void updateRow() {
        // Until a colour is saved, the getInt default is what the row shows.
        ledColorCell.setTextAndColor(LocaleController.getString(R.string.LedColor, "LedColor"), getPreferences().getInt("LedColor", 0xff0000ff));
        SharedPreferences preferences = getPreferences();
        // Only notifyTimes is tested, which holds because Save writes both keys together and Off
        // removes both. Stored values are 1-based, so notifyTimes 3 gives index 2, and that index
        // is what the kind-7 formatter turns into text.
        String limit = preferences.contains("notifyTimes") ? new TypedDelegate(7).formatValue(preferences.getInt("notifyTimes", 1) - 1) + " "
                + new TypedDelegate(9).formatValue(0) + " " + new TypedDelegate(8).formatValue(preferences.getInt("notifyMinutes", 1) - 1) : null;
        String title = LocaleController.getString(R.string.NotificationFrequency);
        // With no limit stored, the row shows the bare title.
        frequencyRow.setText(limit == null ? title : title + ": " + limit);
    }

    /** Number pickers of the times and the minutes, with the divider between them; Off lifts the limit. */
    private void showFrequencyDialog(Context context) {
        LinearLayout pickers = new LinearLayout(context);
        // With nothing stored, the default 1 minus 1 gives index 0. The range 0 to 9 means times
        // are stored as 1 to 10.
        NumberPicker times = addPicker(pickers, 9, getPreferences().getInt("notifyTimes", 1) - 1, 7);
        // This one-value picker only divides the other two, so its return value is dropped.
        addPicker(pickers, 0, 0, 9);
        // The range 0 to 59 means minutes are stored as 1 to 60.
        NumberPicker minutes = addPicker(pickers, 59, getPreferences().getInt("notifyMinutes", 1) - 1, 8);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(LocaleController.getString(R.string.NotificationFrequency));
        builder.setView(pickers);
        builder.setPositiveButton(LocaleController.getString(R.string.Save, "Save"), (dialog, which) -> {
            // Adding 1 undoes the 1 subtracted when the pickers were filled, so index 0 is saved
            // as 1.
            getPreferences().edit().putInt("notifyTimes", times.getValue() + 1).putInt("notifyMinutes", minutes.getValue() + 1).apply();
            updateRow();
        });
        builder.setNeutralButton(LocaleController.getString(R.string.Off), (dialog, which) -> {
            getPreferences().edit().remove("notifyTimes").remove("notifyMinutes").apply();
            updateRow();
        });
        // Cancel has no listener, so it only dismisses the dialog and the preferences stay as they
        // were.
        builder.setNegativeButton(LocaleController.getString(R.string.Cancel, "Cancel"), null);
        showDialog(builder.create());
    }

    /** A picker of the values 0 to max, each shown as the formatter of kind gives it. */
    private static NumberPicker addPicker(LinearLayout pickers, int max, int value, int kind) {
        NumberPicker picker = new NumberPicker(pickers.getContext());
        // There is one label per value from 0 to max, matching the picker's range, because its
        // minimum stays at the NumberPicker default of 0.
        String[] shown = new String[max + 1];
        for (int a = 0; a <= max; a++) {
            shown[a] = new TypedDelegate(kind).formatValue(a);
        }
        picker.setMaxValue(max);
        picker.setDisplayedValues(shown);
        picker.setValue(value);
        pickers.addView(picker);
        return picker;
    }

    private void showColorDialog(Context context) {
        // The choice lives in a one-element array so that the click listener can change it while
        // the Save lambda still captures a final variable. Save stores whatever it holds when
        // pressed.
        int[] selectedColor = {getPreferences().getInt("LedColor", 0xff0000ff)};
        LinearLayout colorsView = new LinearLayout(context);
        for (int a = 0; a < TextColorCell.colorsToSave.length; a++) {
            ColorOptionView option = new ColorOptionView(context, TextColorCell.colorsToSave[a]);
            // The tag is this option's index in TextColorCell.colorsToSave.
            option.setTag(a);
            // Only an option equal to the stored colour starts checked. If the stored colour is
            // not in the list, no option is checked.
            option.setChecked(TextColorCell.colorsToSave[a] == selectedColor[0]);
            // All options share the same container and selection array.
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
