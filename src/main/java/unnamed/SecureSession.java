package unnamed;

import org.telegram.tgnet.TLRPC$TL_error;
import org.telegram.tgnet.TLRPC$TL_secureRequiredType;
import org.telegram.ui.Components.Callback;

/** The secure value that a form fills; a refused save shows its error in the form's count line. */
public class SecureSession implements Callback {
    public final TLRPC$TL_secureRequiredType requiredType = new TLRPC$TL_secureRequiredType();

    public SecureSession(String type) {
        requiredType.type = type;
    }

    /** The form sent a save. */
    public void onSend(ActionHost host) {
    }

    @Override
    public void onSecureResult(ActionHost host, TLRPC$TL_error error) {
        if (error != null) {
            host.countView.setText(error.text);
        }
    }
}
