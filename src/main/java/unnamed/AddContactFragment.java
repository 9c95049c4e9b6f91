/*
 * Builds a form for adding the user named by the user_id argument to the contacts: first and last
 * name fields filled from that user and, only when the user is known and has no phone, a phone
 * field and a share-phone check box. Typing in the phone field writes straight onto the user's
 * phone. The Done item has id 1, and AddContactCallback gets this fragment; the static getters
 * expose its fields, user id, account and delegate.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;

import it.owlgram.android.R;

/**
 * Adds a known user (argument user_id) to the contacts: first and last name, and the phone when
 * the user's phone is not known; then the check box shares the own phone with the user. Done (1)
 * saves through AddContactCallback.
 */
public class AddContactFragment extends BaseFragment {
    public EditText firstNameField;
    public EditText lastNameField;
    public EditText phoneField;
    private ShareCheckBox checkBoxCell;
    private Object delegate;

    /** The check box "share my phone number". */
    public static class ShareCheckBox extends CheckBox {
        public ShareCheckBox(Context context) {
            super(context);
        }
    }

    public AddContactFragment(Bundle args) {
        super(args);
    }

    public void setDelegate(Object delegate) {
        this.delegate = delegate;
    }

    @Override
    public View createView(Context context) {
        actionBar.setTitle(LocaleController.getString(R.string.AddContactTitle));
        actionBar.setBackButton(true);
        actionBar.addMenuItem(1, LocaleController.getString(R.string.Done));
        actionBar.setActionBarMenuOnItemClick(new AddContactCallback(this));
        // When no user is found the name fields start empty and no phone field or check box is
        // made.
        User user = getMessagesController().getUser(getUserId(this));
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(AndroidUtilities.dp(24), AndroidUtilities.dp(16), AndroidUtilities.dp(24), 0);
        firstNameField = createField(context, R.string.FirstName, user == null ? null : user.first_name, InputType.TYPE_TEXT_FLAG_CAP_WORDS);
        layout.addView(firstNameField);
        lastNameField = createField(context, R.string.LastName, user == null ? null : user.last_name, InputType.TYPE_TEXT_FLAG_CAP_WORDS);
        layout.addView(lastNameField);
        // phoneField and checkBoxCell stay null unless this branch runs, so their readers must
        // allow null.
        if (user != null && (user.phone == null || user.phone.isEmpty())) {
            phoneField = createField(context, R.string.PhoneNumber, null, InputType.TYPE_CLASS_PHONE);
            phoneField.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Each edit replaces the phone on the user object that getUser returned, so
                    // the typed number is on it before Done is pressed.
                    user.phone = s.toString();
                }
            });
            layout.addView(phoneField);
            checkBoxCell = new ShareCheckBox(context);
            checkBoxCell.setText(LocaleController.getString(R.string.SharePhoneNumber));
            layout.addView(checkBoxCell);
        }
        return fragmentView = layout;
    }

    private EditText createField(Context context, int hint, String text, int inputType) {
        EditText field = new EditText(context);
        field.setHint(LocaleController.getString(hint));
        // A null text leaves the field empty.
        field.setText(text);
        // The given type is OR-ed into the text class: TYPE_CLASS_TEXT (1) with TYPE_CLASS_PHONE
        // (3) still gives 3, a phone field, while the word-caps flag gives a capitalised text
        // field.
        field.setInputType(InputType.TYPE_CLASS_TEXT | inputType);
        field.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        field.setTextColor(Theme.getColor("windowBackgroundWhiteBlackText"));
        return field;
    }

    public MessagesController getMessagesController() {
        // Goes through the fragment's account instance, so the user is looked up in this
        // fragment's account.
        return getAccountInstance().getMessagesController();
    }

    public static EditText getFirstNameField(AddContactFragment fragment) {
        return fragment.firstNameField;
    }

    public static EditText getLastNameField(AddContactFragment fragment) {
        return fragment.lastNameField;
    }

    public static long getUserId(AddContactFragment fragment) {
        // Bundle.getLong returns 0 when user_id is absent.
        return fragment.arguments.getLong("user_id");
    }

    public static ShareCheckBox getCheckBoxCell(AddContactFragment fragment) {
        // Null unless createView made the phone section.
        return fragment.checkBoxCell;
    }

    public static int getAccount(AddContactFragment fragment) {
        return fragment.currentAccount;
    }

    public static Object getDelegate(AddContactFragment fragment) {
        // Null until setDelegate is called; held untyped as an Object.
        return fragment.delegate;
    }

    /** Fills the phone field with the clicked contact's phone. */
    public static void onContactClick(AddContactFragment fragment, android.content.Context context, ContactInfo contact) {
        // Nothing happens when the form has no phone field; otherwise the contact's phone replaces
        // any typed text and, through the watcher, the user's phone too.
        if (fragment.phoneField != null) {
            fragment.phoneField.setText(contact.phone);
        }
    }
}
