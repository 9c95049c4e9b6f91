/*
 * createView builds two text rows in a vertical layout and fills them through refresh. refresh
 * reads the current provider and target from OwlConfig every time it runs. Editing the target
 * saves it and calls refresh. Each row of the provider picker hands its position to a
 * DialogClickListener and then closes the picker.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.telegram.ui.ActionBar.BaseFragment;

import it.owlgram.android.OwlConfig;
import it.owlgram.android.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Translation settings: the provider row opens a picker; picking saves the provider and resets
 * the target language to the app's. The target row opens an editor of the target language.
 */
public class TranslationSettingsScreen extends BaseFragment implements TranslationListener {
    /**
     * The provider ids the picker offers, in order. Each id is also its index into the
     * TranslationProviders string array.
     */
    public static final ArrayList<Integer> PROVIDERS = new ArrayList<>(Arrays.asList(0, 1, 2));
    public TextView providerRow;
    public TextView targetRow;

    @Override
    public View createView(Context context) {
        actionBar.setBackButton(true);
        actionBar.setActionBarMenuOnItemClick(new CloseOnBack(this));
        actionBar.setTitle(LocaleController.getString(R.string.Translator, "Translator"));
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        providerRow = new TextView(context);
        providerRow.setOnClickListener(v -> showProviderPicker(context));
        targetRow = new TextView(context);
        // The editor starts with the current target. On save, the value is set in memory, then
        // persisted under "translationTarget", then the rows are redrawn. Setting it first lets
        // refresh read the new value.
        targetRow.setOnClickListener(v -> presentFragment(new EditScreen(OwlConfig.translationTarget, text -> {
            OwlConfig.translationTarget = text;
            OwlConfig.putString("translationTarget", text);
            refresh(false);
        })));
        layout.addView(providerRow);
        layout.addView(targetRow);
        fragmentView = layout;
        // Fills both rows before the view is returned, so they never show empty.
        refresh(false);
        return fragmentView;
    }

    private static String providerName(Context context, int provider) {
        // provider must be a valid index into the array, otherwise this throws
        // ArrayIndexOutOfBoundsException.
        return context.getResources().getStringArray(R.array.TranslationProviders)[provider];
    }

    @Override
    public void refresh(boolean animated) {
        // Takes the context from providerRow, so refresh needs createView to have run first.
        Context context = providerRow.getContext();
        providerRow.setText(LocaleController.getString(R.string.TranslationProvider, "TranslationProvider") + ": " + providerName(context, OwlConfig.translationProvider));
        // The target is shown exactly as stored, so "app" appears literally.
        targetRow.setText(LocaleController.getString(R.string.TranslationTarget, "TranslationTarget") + ": " + OwlConfig.translationTarget);
    }

    private void showProviderPicker(Context context) {
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        // The dialog is created before its rows so that each row's click handler can dismiss it.
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle(LocaleController.getString(R.string.TranslationProvider, "TranslationProvider")).setView(list).create();
        for (int a = 0; a < PROVIDERS.size(); a++) {
            CheckedTextView row = new CheckedTextView(context);
            row.setText(providerName(context, PROVIDERS.get(a)));
            row.setChecked(PROVIDERS.get(a) == OwlConfig.translationProvider);
            // The listener gets the whole provider list and the row position a, not the provider
            // id itself.
            DialogClickListener listener = new DialogClickListener(PROVIDERS, this, a, 0);
            // A copy of a, because the lambda cannot capture the changing loop variable.
            int which = a;
            row.setOnClickListener(v -> {
                // The pick is handled before the dialog closes.
                listener.onClick(dialog, which);
                dialog.dismiss();
            });
            list.addView(row);
        }
        showDialog(dialog);
    }
}
