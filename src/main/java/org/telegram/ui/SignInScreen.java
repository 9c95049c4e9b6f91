package org.telegram.ui;

import android.content.Context;
import android.text.InputType;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;

import it.owlgram.android.R;
import unnamed.AndroidUtilities;
import unnamed.LocaleController;

/**
 * Sign-in screen: the phone number and the code that was sent to it.
 */
public class SignInScreen extends BaseFragment {
    public EditText phoneField;
    public EditText codeField;
    public Button nextButton;

    @Override
    public View createView(Context context) {
        actionBar.setTitle(LocaleController.getString(R.string.AppName));
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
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

        phoneField = createField(context, R.string.PhoneNumber, InputType.TYPE_CLASS_PHONE);
        layout.addView(phoneField);
        codeField = createField(context, R.string.Code, InputType.TYPE_CLASS_NUMBER);
        layout.addView(codeField);

        nextButton = new Button(context);
        nextButton.setText(LocaleController.getString(R.string.Next));
        nextButton.setTextColor(Theme.getColor("featuredStickers_buttonText"));
        nextButton.setBackgroundColor(Theme.getColor("featuredStickers_addButton"));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, AndroidUtilities.dp(48));
        params.topMargin = AndroidUtilities.dp(24);
        layout.addView(nextButton, params);
        return fragmentView = layout;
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
