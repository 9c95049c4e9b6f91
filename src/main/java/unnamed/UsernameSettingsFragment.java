/*
 * Builds the username screen, with an edit field, a hint cell that starts hidden and an info cell
 * stacked vertically. Each text change shows the hint for a non-empty name and sends an
 * account.checkUsername request. When the request's callback runs, it hides the hint only if the
 * field still holds that same name. The back button closes the screen through CloseOnBack.
 */
package unnamed;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.BaseFragment;

import it.owlgram.android.R;

/**
 * Username settings: the username field, the hint for the typed name (gone once the server says
 * the name is free) and the info row.
 */
public class UsernameSettingsFragment extends BaseFragment {
    /** The rows of the screen; this$0 is the screen they belong to. */
    public static class ListAdapter {
        public final UsernameSettingsFragment this$0;

        ListAdapter(UsernameSettingsFragment fragment) {
            this$0 = fragment;
        }
    }

    public EditText usernameField;
    public UsernameHintCell hintCell;
    public UsernameInfoCell infoCell;

    /**
     * The request callback reads this to compare the current field text with the name it checked.
     */
    public static String getUsername(UsernameSettingsFragment fragment) {
        return fragment.usernameField.getText().toString();
    }

    @Override
    public View createView(Context context) {
        actionBar.setBackButton(true);
        actionBar.setActionBarMenuOnItemClick(new CloseOnBack(this));
        actionBar.setTitle(LocaleController.getString(R.string.Username, "Username"));
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        usernameField = new EditText(context);
        hintCell = new UsernameHintCell(context);
        hintCell.setVisibility(View.GONE);
        usernameField.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                // An empty field hides the hint, and the check below sends no request for it.
                hintCell.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
                hintCell.setUsername(s.toString());
                String name = s.toString();
                if (!name.isEmpty()) {
                    TLRPC.TL_account_checkUsername req = new TLRPC.TL_account_checkUsername();
                    req.username = name;
                    new Hook(() -> {
                        // Guards against stale answers. If the user types "ab" and then "abc", the
                        // reply for "ab" arrives while the field holds "abc", so the hint stays.
                        if (name.equals(getUsername(UsernameSettingsFragment.this))) {
                            hintCell.setVisibility(View.GONE);
                        }
                    }).send(currentAccount, req, 3);
                }
            }
        });
        // ListAdapter only carries this fragment to the info cell.
        infoCell = new UsernameInfoCell(new ListAdapter(this), context);
        layout.addView(usernameField);
        layout.addView(hintCell);
        layout.addView(infoCell);
        fragmentView = layout;
        return fragmentView;
    }
}
