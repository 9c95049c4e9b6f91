/*
 * Copies a text to the system clipboard as a plain-text clip, then closes the dialog through the
 * builder's dismiss runnable.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import org.telegram.ui.ActionBar.BaseFragment;

/** Screen showing a text that a dialog button copies. */
public class TextFragment extends BaseFragment {
    public static void onTextClick(TextFragment fragment, String text, PopupDialogBuilder builder) {
        ClipboardManager clipboard = (ClipboardManager) builder.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        // The dialog is dismissed only after the clip is set.
        builder.getDismissRunnable().run();
    }
}
