/*
 * Builds a vertical list of four single-line fields with the given hints, filled from a copy of
 * the given values. Each field's IME action goes through an EditorActionDispatcher with its index
 * to the static handlers: the first three move focus on NEXT, and the fourth applies on DONE.
 * Applying copies each field's trimmed text into values, passes the delegate a copy of the array,
 * then writes values back into the fields.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.function.Consumer;

import org.telegram.ui.ActionBar.BaseFragment;

import it.owlgram.android.R;

/**
 * A form of four fields. IME next moves to the next field, done on the last field applies the
 * form like the Apply button: the values, trimmed, go to the delegate and the fields show them.
 */
public class EditorScreen extends BaseFragment {
    private final String[] hints;
    private final String[] values;
    private final Consumer<String[]> delegate;
    public final EditText[] fields = new EditText[4];

    public EditorScreen(String[] hints, String[] values, Consumer<String[]> delegate) {
        this.hints = hints;
        // Cloned, so later edits here do not write into the caller's array.
        this.values = values.clone();
        this.delegate = delegate;
    }

    @Override
    public View createView(Context context) {
        actionBar.setBackButton(true);
        actionBar.setTitle(LocaleController.getString(R.string.Edit));
        actionBar.addMenuItem(1, LocaleController.getString(R.string.Apply));
        actionBar.setActionBarMenuOnItemClick(new EditorMenuClickListener(this));
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // hints and values need at least four entries, or this loop throws
        // ArrayIndexOutOfBoundsException.
        for (int a = 0; a < fields.length; a++) {
            EditText field = fields[a] = new EditText(context);
            field.setSingleLine(true);
            field.setHint(hints[a]);
            field.setText(values[a]);
            // Only index 3 gets DONE, which onFourthFieldAction waits for.
            field.setImeOptions(a == fields.length - 1 ? EditorInfo.IME_ACTION_DONE : EditorInfo.IME_ACTION_NEXT);
            field.setOnEditorActionListener(new EditorActionDispatcher(this, a));
            layout.addView(field);
        }
        return fragmentView = layout;
    }

    /**
     * Returning false for any action other than NEXT leaves the EditText to handle that action
     * itself.
     */
    private boolean moveToField(int index, int actionId) {
        if (actionId != EditorInfo.IME_ACTION_NEXT) {
            return false;
        }
        fields[index].requestFocus();
        return true;
    }

    public static boolean onFirstFieldAction(EditorScreen screen, int actionId) {
        // Field 0's handler focuses field 1, so each handler targets the field after its own.
        return screen.moveToField(1, actionId);
    }

    public static boolean onSecondFieldAction(EditorScreen screen, int actionId) {
        return screen.moveToField(2, actionId);
    }

    public static boolean onThirdFieldAction(EditorScreen screen, int actionId) {
        return screen.moveToField(3, actionId);
    }

    public static boolean onFourthFieldAction(EditorScreen screen, int actionId) {
        if (actionId != EditorInfo.IME_ACTION_DONE) {
            return false;
        }
        applyChanges(screen);
        refreshViews(screen);
        return true;
    }

    public static void applyChanges(EditorScreen screen) {
        for (int a = 0; a < screen.fields.length; a++) {
            screen.values[a] = screen.fields[a].getText().toString().trim();
        }
        // The delegate gets a clone, so changes it makes do not reach values.
        screen.delegate.accept(screen.values.clone());
    }

    public static void refreshViews(EditorScreen screen) {
        for (int a = 0; a < screen.fields.length; a++) {
            // Shows the trimmed text, so " a b " becomes "a b".
            screen.fields[a].setText(screen.values[a]);
        }
    }
}
