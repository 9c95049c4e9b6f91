/*
 * A note screen whose field is filled from the "notes_draft" preference and asks for focus after
 * 300 ms. Each edit marks two jobs pending and posts them to a main-thread handler. After 1000 ms
 * the text is saved to the field and to the preferences, and after 300 ms the length is shown.
 * Each job clears its own flag when it runs. Static getters expose the handler, the jobs and the
 * flags.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.Components.FocusRequestView;

/**
 * A note screen; its field takes the focus and the keyboard once the screen has opened. A while
 * after typing stops, the draft is saved and its length shown; an edit first finishes the work
 * still waiting for the text before it. The saved draft shows again when the screen reopens.
 */
public class TextHost extends BaseFragment {
    private final Handler handler = new Handler(Looper.getMainLooper());
    public EditText editText;
    public TextView counterView;
    public String savedDraft = "";
    private boolean firstPending;
    private boolean secondPending;
    /**
     * Clears its flag, then saves the text. apply writes the preference without waiting for the
     * disk.
     */
    private final Runnable saveTask = () -> {
        firstPending = false;
        savedDraft = editText.getText().toString();
        MessagesController.getPreferences(currentAccount).edit().putString("notes_draft", savedDraft).apply();
    };
    private final Runnable countTask = () -> {
        secondPending = false;
        counterView.setText(String.valueOf(editText.length()));
    };

    @Override
    public View createView(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        FocusRequestView field = new FocusRequestView(context);
        editText = field;
        // The draft is restored before any watcher is added, so restoring it neither saves nor
        // recounts.
        editText.setText(MessagesController.getPreferences(currentAccount).getString("notes_draft", ""));
        // Watchers run in the order they were added, so this one sees each edit before the flags
        // below are set and the jobs posted.
        editText.addTextChangedListener(new DebouncingTextWatcher(this));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The flags are set first, so the pending state is true for as long as a posted
                // job has not yet run.
                firstPending = secondPending = true;
                handler.postDelayed(saveTask, 1000);
                handler.postDelayed(countTask, 300);
            }
        });
        layout.addView(editText);
        field.focusLater(300);
        counterView = new TextView(context);
        // The restored draft is counted once here, because countTask only runs after an edit.
        counterView.setText(String.valueOf(editText.length()));
        layout.addView(counterView);
        return fragmentView = layout;
    }

    /**
     * Lets code outside the class see whether a save or count is still waiting.
     */
    public static boolean hasFirstPending(TextHost host) {
        return host.firstPending;
    }

    public static boolean hasSecondPending(TextHost host) {
        return host.secondPending;
    }

    public static Handler getHandler(TextHost host) {
        return host.handler;
    }

    public static Runnable getFirstTask(TextHost host) {
        return host.saveTask;
    }

    public static Runnable getSecondTask(TextHost host) {
        return host.countTask;
    }
}
