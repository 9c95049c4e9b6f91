/*
 * Screen that edits one text. Done is menu item 1, and its clicks go to an EditMenuClickListener.
 * onDonePressed hands the field's text to the delegate and finishes the fragment. checkCanClose
 * lets the screen close only when the text equals the text it opened with.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import java.util.function.Consumer;

import org.telegram.ui.ActionBar.BaseFragment;

import it.owlgram.android.R;

/**
 * Edits one text. Done hands it to the delegate and closes; back closes at once when nothing has
 * changed, else asks first.
 */
public class EditScreen extends BaseFragment {
    private final String savedText;
    private final Consumer<String> delegate;
    public EditText editField;

    public EditScreen(String text, Consumer<String> delegate) {
        this.savedText = text;
        this.delegate = delegate;
    }

    @Override
    public View createView(Context context) {
        actionBar.setBackButton(true);
        actionBar.setTitle(LocaleController.getString(R.string.Edit));
        actionBar.addMenuItem(1, LocaleController.getString(R.string.Done));
        actionBar.setActionBarMenuOnItemClick(new EditMenuClickListener(this));
        editField = new EditText(context);
        editField.setText(savedText);
        return fragmentView = editField;
    }

    public boolean checkCanClose() {
        // savedText is final, so the check always compares with the opening text; otherwise the
        // discard dialog shows and false is returned.
        if (editField.getText().toString().equals(savedText)) {
            return true;
        }
        showDiscardDialog();
        return false;
    }

    public void onDonePressed() {
        // The delegate gets the text even when it is unchanged.
        delegate.accept(editField.getText().toString());
        finishFragment();
    }
}
