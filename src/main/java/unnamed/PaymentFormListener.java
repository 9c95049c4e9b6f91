package unnamed;

import org.telegram.tgnet.TLRPC$TL_inputPaymentCredentialsGooglePay;
import org.telegram.tgnet.TLRPC$TL_paymentSavedCredentialsCard;
import org.telegram.tgnet.TLRPC$TL_payments_validateRequestedInfo;

/**
 * Receives what a step of the payment form produced.
 */
public interface PaymentFormListener {
    void onCancelled();

    /** True when a listener took the credentials. */
    boolean onCredentialsSelected(String paymentData, String paymentTitle, boolean save, TLRPC$TL_inputPaymentCredentialsGooglePay googlePay, TLRPC$TL_paymentSavedCredentialsCard savedCard);

    void onDataReceived(PaymentWebResult paymentWebResult);

    void onValidated(TLRPC$TL_payments_validateRequestedInfo validateRequestedInfo);
}
