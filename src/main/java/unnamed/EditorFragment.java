package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import java.util.function.Consumer;

import org.telegram.ui.ActionBar.BaseFragment;

import it.owlgram.android.R;

/**
 * An editor that stays open on Apply. Back leaves at once when everything is applied, else asks
 * first.
 */
public class EditorFragment extends BaseFragment {
    private String appliedText;
    private final Consumer<String> delegate;
    public EditText editField;

    public EditorFragment(String text, Consumer<String> delegate) {
        this.appliedText = text;
        this.delegate = delegate;
    }

    @Override
    public View createView(Context context) {
        actionBar.setBackButton(true);
        actionBar.setTitle(LocaleController.getString(R.string.Edit));
        actionBar.addMenuItem(1, LocaleController.getString(R.string.Apply));
        actionBar.setActionBarMenuOnItemClick(new PagerScrollListenerAlt(this));
        editField = new EditText(context);
        editField.setText(appliedText);
        return fragmentView = editField;
    }

    public boolean checkCanLeave() {
        if (editField.getText().toString().equals(appliedText)) {
            return true;
        }
        showDialog(new AlertDialog.Builder(getParentActivity())
                .setMessage(LocaleController.getString(R.string.DiscardChanges))
                .setPositiveButton(LocaleController.getString(R.string.Discard), (dialog, which) -> finishFragment())
                .setNegativeButton(LocaleController.getString(R.string.Cancel), null)
                .create());
        return false;
    }

    public void applyChanges() {
        appliedText = editField.getText().toString();
        delegate.accept(appliedText);
    }
}
