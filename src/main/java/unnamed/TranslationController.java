/*
 * translate sends a translateText request through the fragment's account connection. On the UI
 * thread it passes the response and any server error to a ForwardingCallback. onTranslated records
 * the outcome in translated and error, then shows one of two dialogs on the fragment: the error
 * message, or the translated text with a Copy button.
 */
package unnamed;

import android.app.AlertDialog;

import java.util.Locale;

import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.TLRPC$TL_messages_translateText;
import org.telegram.ui.ActionBar.BaseFragment;

import it.owlgram.android.OwlConfig;
import it.owlgram.android.R;

/** Asks the server for a text in the target language; the translation (with Copy) or the failure shows in a dialog. */
public class TranslationController {
    public TLRPC.TL_textWithEntities translated;
    public Exception error;
    private final BaseFragment fragment;

    public TranslationController(BaseFragment fragment) {
        this.fragment = fragment;
    }

    /** "app" translates into the device's language. */
    public void translate(String text) {
        TLRPC$TL_messages_translateText req = new TLRPC$TL_messages_translateText();
        req.text = text;
        // Example: with target "app" on a device whose locale is de_DE, this sends "de"; a target
        // such as "fr" is sent unchanged.
        req.to_lang = "app".equals(OwlConfig.translationTarget) ? Locale.getDefault().getLanguage() : OwlConfig.translationTarget;
        fragment.getAccountInstance().getConnectionsManager().sendRequest(req, (response, error) -> AndroidUtilities.runOnUIThread(() ->
                new ForwardingCallback(0, this, response).onFailure(error == null ? null : new Exception(error.text), null)));
    }

    public static void onTranslated(TranslationController controller, TLRPC.TL_textWithEntities result, Exception error, ErrorDetails details) {
        // Stored even when null, so a success clears an earlier failure. A failure leaves the
        // previous translation in place.
        controller.error = error;
        if (error == null) {
            controller.translated = result;
        }
        if (error != null) {
            controller.fragment.showDialog(new AlertDialog.Builder(controller.fragment.getParentActivity()).setMessage(error.getMessage()).create());
            // Returning here keeps the Copy dialog from showing when there is no result.
            return;
        }
        PopupDialogBuilder builder = new PopupDialogBuilder(controller.fragment.getParentActivity());
        // The null listener only makes the Copy button appear. The real handler is attached after
        // showDialog, because the button can be fetched only once the dialog is shown.
        builder.setMessage(result.text).setPositiveButton(LocaleController.getString(R.string.Copy), null);
        ((AlertDialog) controller.fragment.showDialog(builder.create())).getButton(AlertDialog.BUTTON_POSITIVE)
                .setOnClickListener(new ClickHandler((Object) null, result.text, builder, 19));
    }
}
