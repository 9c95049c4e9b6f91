package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import org.telegram.ui.ActionBar.BaseFragment;

import it.owlgram.android.R;

/**
 * A text editor screen; back closes it.
 */
public class TextEditorHost extends BaseFragment {
    public EditText editText;

    @Override
    public View createView(Context context) {
        actionBar.setBackButton(true);
        actionBar.setTitle(LocaleController.getString(R.string.Edit));
        actionBar.setActionBarMenuOnItemClick(new StateCallback(this));
        editText = new EditText(context);
        return fragmentView = editText;
    }
}
