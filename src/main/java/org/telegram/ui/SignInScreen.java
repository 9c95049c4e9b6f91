/*
 * Builds a two-step sign-in form driven by one button. The first press sends the phone number in
 * an auth.sendCode request and, on the UI thread, stores the returned phone_code_hash. Every later
 * press sends auth.signIn with the phone, that hash and the typed code, and leaves the reply to
 * SignInCallback. The phoneCodeHash field is the only state linking the two steps, and errors from
 * the first step show in errorView.
 */
package org.telegram.ui;

import android.content.Context;
import android.text.InputType;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.TLRPC$TL_auth_sendCode;
import org.telegram.tgnet.TLRPC$TL_auth_sentCode;
import org.telegram.tgnet.TLRPC$TL_auth_signIn;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;

import it.owlgram.android.R;
import unnamed.AndroidUtilities;
import unnamed.LocaleController;
import unnamed.SignInCallback;

/**
 * Sign-in screen: the phone number and the code that was sent to it.
 */
public class SignInScreen extends BaseFragment {
    public EditText phoneField;
    public EditText codeField;
    public Button nextButton;
    public TextView errorView;
    /**
     * Null until a sendCode reply arrives; while it is null, onNextPressed asks for a code instead
     * of signing in.
     */
    public String phoneCodeHash;

    @Override
    public View createView(Context context) {
        actionBar.setTitle(LocaleController.getString(R.string.AppName));
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // The same 24dp padding goes on all four sides of the form.
        int pad = AndroidUtilities.dp(24);
        layout.setPadding(pad, pad, pad, pad);

        TextView title = new TextView(context);
        title.setText(LocaleController.getString(R.string.SignInTitle));
        title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
        title.setTextColor(Theme.getColor("windowBackgroundWhiteBlackText"));
        layout.addView(title);

        TextView info = new TextView(context);
        info.setText(LocaleController.getString(R.string.SignInInfo));
        info.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        info.setTextColor(Theme.getColor("windowBackgroundWhiteGrayText2"));
        info.setPadding(0, AndroidUtilities.dp(8), 0, AndroidUtilities.dp(16));
        layout.addView(info);

        // The phone field gets the phone keyboard and the code field digits only; both come from
        // createField, so they share text size and colors.
        phoneField = createField(context, R.string.PhoneNumber, InputType.TYPE_CLASS_PHONE);
        layout.addView(phoneField);
        codeField = createField(context, R.string.Code, InputType.TYPE_CLASS_NUMBER);
        layout.addView(codeField);

        // Starts empty; in the code shown here only the sendCode reply writes into it.
        errorView = new TextView(context);
        errorView.setTextColor(Theme.getColor("text_RedRegular"));
        layout.addView(errorView);

        nextButton = new Button(context);
        nextButton.setOnClickListener(v -> onNextPressed());
        nextButton.setText(LocaleController.getString(R.string.Next));
        nextButton.setTextColor(Theme.getColor("featuredStickers_buttonText"));
        nextButton.setBackgroundColor(Theme.getColor("featuredStickers_addButton"));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, AndroidUtilities.dp(48));
        params.topMargin = AndroidUtilities.dp(24);
        layout.addView(nextButton, params);
        return fragmentView = layout;
    }

    /** Asks for a code for the phone; once one was sent, signs in with the code typed. */
    public void onNextPressed() {
        String phone = phoneField.getText().toString();
        // The hash decides the step, so a first press, or any press before the reply has arrived,
        // sends another code request.
        if (phoneCodeHash == null) {
            TLRPC$TL_auth_sendCode req = new TLRPC$TL_auth_sendCode();
            req.phone_number = phone;
            ConnectionsManager.getInstance(currentAccount).sendRequest(req, (response, error) -> AndroidUtilities.runOnUIThread(() -> {
                // Set on every reply, so a successful reply clears an earlier error message.
                errorView.setText(error != null ? error.text : "");
                if (response != null) {
                    phoneCodeHash = ((TLRPC$TL_auth_sentCode) response).phone_code_hash;
                }
            }));
            return;
        }
        // The phone is read again from the field on this press and sent with the stored hash and
        // the typed code.
        TLRPC$TL_auth_signIn req = new TLRPC$TL_auth_signIn();
        req.phone_number = phone;
        req.phone_code_hash = phoneCodeHash;
        req.phone_code = codeField.getText().toString();
        // Unlike the code request, this one carries the RequestFlagFailOnServerErrors flag, and
        // its reply is handled by SignInCallback, which is given this screen and the request.
        ConnectionsManager.getInstance(currentAccount).sendRequest(req, new SignInCallback(this, req, 0), ConnectionsManager.RequestFlagFailOnServerErrors);
    }

    private EditText createField(Context context, int hint, int inputType) {
        EditText field = new EditText(context);
        field.setHint(LocaleController.getString(hint));
        field.setInputType(inputType);
        field.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        field.setTextColor(Theme.getColor("windowBackgroundWhiteBlackText"));
        field.setHintTextColor(Theme.getColor("windowBackgroundWhiteHintText"));
        return field;
    }
}
