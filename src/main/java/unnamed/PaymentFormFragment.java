/*
 * One class serves two screens, chosen by the step argument: the checkout, and the card-entry
 * screen it opens over itself. The checkout loads the form asynchronously and offers Pay only once
 * the form arrives. The load and every later request send their errors through
 * PaymentResponseRunnable, so each error appears in the red row at the top. Chosen credentials
 * reach the checkout through onCredentialsSelected, which records the data, the save flag and the
 * saved card that the Pay request later reads. The shipping address goes from EditorScreen to the
 * server for validation, then to onValidated, which keeps it for the next edit.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import org.telegram.tgnet.TLRPC$TL_error;
import org.telegram.tgnet.TLRPC$TL_inputPaymentCredentialsGooglePay;
import org.telegram.tgnet.TLRPC$TL_paymentSavedCredentialsCard;
import org.telegram.tgnet.TLRPC$TL_payments_getPaymentForm;
import org.telegram.tgnet.TLRPC$TL_payments_paymentForm;
import org.telegram.tgnet.TLRPC$TL_payments_sendPaymentForm;
import org.telegram.tgnet.TLRPC$TL_payments_validateRequestedInfo;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;

import it.owlgram.android.R;

/**
 * The payment form of an invoice. Step 0 (argument slug) loads the form and shows what is bought,
 * its price and the payment method; tapping the method opens step 1, where a card is entered and
 * handed back through PaymentFormCallbacks to the callback, the checkout step. The checkout's
 * shipping-address row opens EditorScreen, whose address the server validates; Pay sends the form.
 */
public class PaymentFormFragment extends BaseFragment implements PaymentFormListener {
    public TextView titleView, totalView, methodView, errorView, shippingView;
    public EditText cardField;
    public CheckBox saveCheckBox;
    /**
     * Null until the getPaymentForm answer is handled; until then the method row ignores taps.
     */
    public TLRPC$TL_payments_paymentForm paymentForm;
    /**
     * The credentials string of a newly entered card, or null when the form's saved card is used;
     * Pay sends it as is.
     */
    public String paymentData;
    public boolean savePaymentCredentials;
    /**
     * Replaced on each selection, so choosing a new card clears any saved card that was picked
     * before.
     */
    private TLRPC$TL_paymentSavedCredentialsCard savedCredentials;
    /**
     * Street, city, country code and post code, in the order of the EditorScreen fields; four
     * empty strings until the first address is validated.
     */
    private String[] address = {"", "", "", ""};
    /**
     * Set only on a card-step instance, to the checkout that opened it.
     */
    private PaymentFormListener callback;
    /**
     * The save checkbox state of the card step; it is also passed on with provider web results.
     */
    private boolean saveCardInfo;

    public PaymentFormFragment(Bundle args) {
        super(args);
    }

    @Override
    public View createView(Context context) {
        // Step 1 builds the card screen and returns early; any other value, including the 0 a
        // Bundle gives when the key is absent, builds the checkout.
        boolean cardStep = arguments.getInt("step") == 1;
        actionBar.setTitle(LocaleController.getString(cardStep ? R.string.PaymentCardTitle : R.string.PaymentCheckout));
        actionBar.setBackButton(true);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Theme.getColor("windowBackgroundWhite"));
        // Created first, so the error row sits above everything on both screens; it stays hidden
        // until an error is shown.
        errorView = row(context, layout, false);
        errorView.setTextColor(Theme.getColor("text_RedRegular"));
        errorView.setVisibility(View.GONE);
        if (cardStep) {
            PaymentFormListener listener = new PaymentFormCallbacks(this);
            cardField = new EditText(context);
            cardField.setHint(LocaleController.getString(R.string.PaymentCardNumber));
            cardField.setInputType(InputType.TYPE_CLASS_NUMBER);
            layout.addView(cardField);
            saveCheckBox = new CheckBox(context);
            saveCheckBox.setText(LocaleController.getString(R.string.PaymentCardSavePaymentInformation));
            saveCheckBox.setVisibility(arguments.getBoolean("can_save") ? View.VISIBLE : View.GONE);
            layout.addView(saveCheckBox);
            actionBar.addMenuItem(1, LocaleController.getString(R.string.Done));
            actionBar.setActionBarMenuOnItemClick(new ClickListener() {
                @Override
                public void onItemClick(int id) {
                    // -1 is the back button: the listener is told the step was cancelled, and
                    // nothing is checked.
                    if (id == -1) {
                        listener.onCancelled();
                        return;
                    }
                    // Spaces are dropped before the check, so "1234 5678 9012 3456" becomes 16
                    // digits and passes the 12 to 19 digit rule; letters or a 20th digit fail it
                    // and show the error row instead.
                    String number = cardField.getText().toString().replace(" ", "");
                    if (!number.matches("\\d{12,19}")) {
                        errorView.setText(LocaleController.getString(R.string.PaymentCardInvalidNumber));
                        errorView.setVisibility(View.VISIBLE);
                        return;
                    }
                    saveCardInfo = saveCheckBox.isChecked();
                    // The credentials are a small JSON object holding the digits; the title keeps
                    // only the last four, e.g. "Card *3456".
                    String data = String.format(Locale.US, "{\"type\":\"card\",\"number\":\"%s\"}", number);
                    // The screen closes only if the listener reports that it took the credentials.
                    if (listener.onCredentialsSelected(data, "Card *" + number.substring(number.length() - 4), saveCardInfo, null, null)) {
                        finishFragment();
                    }
                }
            });
            return fragmentView = layout;
        }
        // Checkout menu: -1 cancels; any other item sends the form, and the only other item is
        // Pay, which appears once the form has loaded.
        actionBar.setActionBarMenuOnItemClick(new ClickListener() {
            @Override
            public void onItemClick(int id) {
                if (id == -1) {
                    onCancelled();
                    return;
                }
                TLRPC$TL_payments_sendPaymentForm req = new TLRPC$TL_payments_sendPaymentForm();
                req.form_id = paymentForm.form_id;
                req.credentials = paymentData;
                // Either the new card's data or the saved card's id goes along, whichever
                // onCredentialsSelected last recorded.
                req.saved_credentials_id = savedCredentials == null ? null : savedCredentials.id;
                req.save_credentials = savePaymentCredentials;
                // The checkout closes only when the send comes back without an error.
                send(req, PaymentFormFragment.this::finishFragment);
            }
        });
        titleView = row(context, layout, true);
        totalView = row(context, layout, true);
        methodView = row(context, layout, false);
        methodView.setText(LocaleController.getString(R.string.PaymentCardTitle));
        // Opens a second instance as the card step; making this checkout its callback is what lets
        // the chosen card come back here.
        methodView.setOnClickListener(v -> {
            if (paymentForm == null) {
                return;
            }
            Bundle args = new Bundle();
            args.putInt("step", 1);
            args.putBoolean("can_save", paymentForm.can_save_credentials);
            PaymentFormFragment card = new PaymentFormFragment(args);
            card.callback = this;
            presentFragment(card);
        });
        shippingView = row(context, layout, false);
        shippingView.setText(LocaleController.getString(R.string.PaymentShippingAddress));
        // EditorScreen gets the four labels and the current address; its values go to the server
        // for validation, and only a validated address is kept.
        shippingView.setOnClickListener(v -> presentFragment(new EditorScreen(new String[]{LocaleController.getString(R.string.PaymentStreet),
                LocaleController.getString(R.string.PaymentCity), LocaleController.getString(R.string.PaymentCountry), LocaleController.getString(R.string.PaymentPostCode)}, address, values -> {
            TLRPC$TL_payments_validateRequestedInfo req = new TLRPC$TL_payments_validateRequestedInfo();
            req.street_line1 = values[0];
            req.city = values[1];
            req.country_iso2 = values[2];
            req.post_code = values[3];
            // onValidated reads the values back from req, so the stored address is exactly what
            // was sent.
            send(req, () -> onValidated(req));
        })));
        TLRPC$TL_payments_getPaymentForm req = new TLRPC$TL_payments_getPaymentForm();
        req.slug = arguments.getString("slug");
        // The answer is moved to the UI thread; action 0 fills in the form and action 1 shows the
        // error text.
        getAccountInstance().getConnectionsManager().sendRequest(req, (response, error) ->
                AndroidUtilities.runOnUIThread(new PaymentResponseRunnable(this, error == null ? response : error, error == null ? 0 : 1)));
        return fragmentView = layout;
    }

    /** Sends the request; only its error matters: done runs when there is none. */
    private void send(TLResponse req, Runnable done) {
        // A one-element array lets the completion lambda read the error of the hook it is built
        // into; hook[0] is set before send, so the lambda can reach it.
        Hook[] hook = new Hook[1];
        // Without an error, done runs; with one, the error goes to handleError through action 1.
        hook[0] = new Hook(() -> (hook[0].error == null ? done : new PaymentResponseRunnable(this, hook[0].error, 1)).run());
        hook[0].send(currentAccount, req, 0);
    }

    /**
     * Adds a 16sp text row with 20dp side and 12dp top and bottom padding; with divider set, a
     * full-width line one pixel high follows it.
     */
    private TextView row(Context context, LinearLayout layout, boolean divider) {
        TextView view = new TextView(context);
        view.setTextSize(16);
        view.setTextColor(Theme.getColor("windowBackgroundWhiteBlackText"));
        view.setPadding(AndroidUtilities.dp(20), AndroidUtilities.dp(12), AndroidUtilities.dp(20), AndroidUtilities.dp(12));
        layout.addView(view);
        if (divider) {
            layout.addView(new DividerLineView(this, context), new LinearLayout.LayoutParams(-1, 1));
        }
        return view;
    }

    public static void handleResponse(PaymentFormFragment fragment, TLResponse response) {
        TLRPC$TL_payments_paymentForm form = (TLRPC$TL_payments_paymentForm) response;
        fragment.paymentForm = form;
        fragment.titleView.setText(form.title);
        // Whole units, then two digits for the remainder: a total_amount of 12345 with currency
        // USD shows as "123.45 USD".
        fragment.totalView.setText(String.format(Locale.US, "%d.%02d %s", form.total_amount / 100, form.total_amount % 100, form.currency));
        // A saved card on the form is preselected, with no new credentials data and no request to
        // save.
        if (form.saved_credentials != null) {
            fragment.onCredentialsSelected(null, form.saved_credentials.title, false, null, form.saved_credentials);
        }
        // Pay is added only here, so it can be tapped only after paymentForm is set.
        fragment.actionBar.addMenuItem(1, LocaleController.getString(R.string.PaymentPay));
    }

    public static void handleError(PaymentFormFragment fragment, TLResponse error) {
        // The server's error text goes into the top row as received.
        fragment.errorView.setText(((TLRPC$TL_error) error).text);
        fragment.errorView.setVisibility(View.VISIBLE);
    }

    /** The card step was left without a card. */
    public static void handleCancelled(PaymentFormFragment fragment) {
        fragment.finishFragment();
    }

    public static PaymentFormListener getCallback(PaymentFormFragment fragment) {
        return fragment.callback;
    }

    public static boolean shouldSaveCredentials(PaymentFormFragment fragment) {
        return fragment.saveCardInfo;
    }

    /**
     * Overrides the save choice that shouldSaveCredentials reports and that provider web results
     * carry.
     */
    public void setCredentialsSaved(boolean saved) {
        saveCardInfo = saved;
    }

    /** Card details from the provider's page are taken as the selected credentials. */
    public static void handleWebResult(PaymentFormFragment fragment, PaymentWebResult result) {
        // Only a card-step instance has a callback; on the checkout itself this is null and
        // nothing happens.
        PaymentFormListener callback = getCallback(fragment);
        if (callback != null && callback.onCredentialsSelected(result.data, result.title, fragment.saveCardInfo, null, null)) {
            fragment.finishFragment();
        }
    }

    @Override
    public void onCancelled() {
        handleCancelled(this);
    }

    @Override
    public boolean onCredentialsSelected(String paymentData, String paymentTitle, boolean save, TLRPC$TL_inputPaymentCredentialsGooglePay googlePay, TLRPC$TL_paymentSavedCredentialsCard savedCard) {
        this.paymentData = paymentData;
        savePaymentCredentials = save;
        savedCredentials = savedCard;
        methodView.setText(paymentTitle);
        return true;
    }

    @Override
    public void onDataReceived(PaymentWebResult paymentWebResult) {
        // Unlike handleWebResult, applies the provider result to this fragment itself rather than
        // to its callback.
        onCredentialsSelected(paymentWebResult.data, paymentWebResult.title, saveCardInfo, null, null);
    }

    @Override
    public void onValidated(TLRPC$TL_payments_validateRequestedInfo validateRequestedInfo) {
        // Kept so that the next EditorScreen opens with these values.
        address = new String[]{validateRequestedInfo.street_line1, validateRequestedInfo.city, validateRequestedInfo.country_iso2, validateRequestedInfo.post_code};
        StringBuilder text = new StringBuilder();
        // The four parts are joined with ", " into the text shown on the shipping row.
        new MultiTypeHolder(", ").appendJoined(text, new ArrayList<>(Arrays.asList(address)));
        shippingView.setText(text);
    }
}
