/*
 * Screen that edits one text and stays open after saving. Save is menu item 1, and its clicks go
 * to a PagerScrollListener on this fragment. save makes the field's text the saved text, hands it
 * to the delegate and shows a status line that a HideTask is scheduled to hide after 3000 ms.
 * checkDiscard compares the field with the last saved text. focusState carries the focus holder
 * and flags that the TaskRunnable4 of kind 27 reads; onResume posts that task and onPause cancels
 * it.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.function.Consumer;

import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;

import it.owlgram.android.R;

/**
 * Edits one text and stays open on Save, showing for a while that the text is saved. Back asks
 * first while there are unsaved changes.
 */
public class EditFragment extends BaseFragment {
    private String savedText;
    private final Consumer<String> delegate;
    public EditText editField;
    public TextView statusView;
    /**
     * Created on the first save and kept, so each later save calls schedule on this same task.
     */
    private HideTask hideStatus;
    /** What the focus task reads: the field takes the focus and the keyboard while the screen shows. */
    private final ViewUtils focusState = new ViewUtils();

    public EditFragment(String text, Consumer<String> delegate) {
        this.savedText = text;
        this.delegate = delegate;
    }

    @Override
    public View createView(Context context) {
        actionBar.setBackButton(true);
        actionBar.setTitle(LocaleController.getString(R.string.Edit));
        actionBar.addMenuItem(1, LocaleController.getString(R.string.Save));
        actionBar.setActionBarMenuOnItemClick(new PagerScrollListener(this));
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        editField = new EditText(context);
        editField.setText(savedText);
        layout.addView(editField);
        statusView = new TextView(context);
        statusView.setTextColor(Theme.getColor("windowBackgroundWhiteGrayText2"));
        layout.addView(statusView);
        FocusHolder focus = new FocusHolder();
        focus.focusView = editField;
        focusState.active = focus;
        focusState.visible = true;
        // The runnable is created once per view, so onResume and onPause post and cancel the same
        // instance.
        focusState.focusRunnable = new TaskRunnable4(focusState, 27);
        new KeyboardResizeHelper(layout, parentLayout);
        return fragmentView = layout;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before the task is posted, so a run of the task sees the screen as
        // active.
        focusState.paused = false;
        AndroidUtilities.runOnUIThread(focusState.focusRunnable);
    }

    @Override
    public void onPause() {
        super.onPause();
        focusState.paused = true;
        AndroidUtilities.cancelRunOnUIThread(focusState.focusRunnable);
    }

    public boolean checkDiscard() {
        // The comparison is with the last saved text, not the text the screen opened with. A
        // difference shows the discard dialog and returns false.
        if (editField.getText().toString().equals(savedText)) {
            return true;
        }
        showDiscardDialog();
        return false;
    }

    public void save() {
        // savedText is updated before the delegate runs, so checkDiscard treats this text as
        // unchanged from then on.
        savedText = editField.getText().toString();
        delegate.accept(savedText);
        statusView.setText(LocaleController.getString(R.string.Saved));
        statusView.setVisibility(View.VISIBLE);
        if (hideStatus == null) {
            hideStatus = new HideTask(statusView);
        }
        hideStatus.schedule(3000);
    }
}
