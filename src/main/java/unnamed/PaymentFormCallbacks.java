/*
 * Forwards payment form events to the fragment that owns it. Cancellations and web results go to
 * the fragment's static handlers, selected credentials go to the fragment's callback, and
 * validation results are ignored.
 */
package unnamed;

import org.telegram.tgnet.TLRPC$TL_inputPaymentCredentialsGooglePay;
import org.telegram.tgnet.TLRPC$TL_paymentSavedCredentialsCard;
import org.telegram.tgnet.TLRPC$TL_payments_validateRequestedInfo;

public final class PaymentFormCallbacks implements PaymentFormListener {
    final PaymentFormFragment outer;

    public PaymentFormCallbacks(PaymentFormFragment paymentFormFragment) {
        this.outer = paymentFormFragment;
    }

    @Override
    public final void onCancelled() {
        PaymentFormFragment.handleCancelled(this.outer);
    }

    @Override
    public final boolean onCredentialsSelected(String paymentData, String paymentTitle, boolean save, TLRPC$TL_inputPaymentCredentialsGooglePay googlePay, TLRPC$TL_paymentSavedCredentialsCard savedCard) {
        // The callback is looked up again at each use. The return value reports whether a callback
        // is present after the call.
        if (PaymentFormFragment.getCallback(this.outer) != null) {
            PaymentFormFragment.getCallback(this.outer).onCredentialsSelected(paymentData, paymentTitle, save, googlePay, savedCard);
        }
        // If shouldSaveCredentials holds, setCredentialsSaved is called with false, after the
        // callback has run.
        if (PaymentFormFragment.shouldSaveCredentials(this.outer)) {
            this.outer.setCredentialsSaved(false);
        }
        return PaymentFormFragment.getCallback(this.outer) != null;
    }

    @Override
    public final void onDataReceived(PaymentWebResult paymentWebResult) {
        PaymentFormFragment.handleWebResult(this.outer, paymentWebResult);
    }

    @Override
    public final void onValidated(TLRPC$TL_payments_validateRequestedInfo validateRequestedInfo) {
    }
}
