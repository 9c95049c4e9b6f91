/*
 * Builds a vertical screen: a search field, a hint line that starts hidden, and a list filled by a
 * search adapter. Each text change makes the list visible and runs the adapter's search with the
 * full text. updateSearchResults(null) hides the hint and the list again. didPressed, the cell
 * delegate callback, opens AddContactFragment for the pressed row's user id.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;

import it.owlgram.android.R;

/**
 * The members of a channel (argument chat_id), searched by name (argument type: the filter). A
 * hint shows when exactly one other member matches; tapping a member offers to add it to the
 * contacts.
 */
public class MembersActivity extends BaseFragment implements CellDelegate {
    public SearchField searchField;
    public TextView resultHintView;
    public ListView listView;
    public MemberSearchAdapter searchAdapter;

    /** The search field: searching while it holds text. */
    public static class SearchField extends EditText {
        public SearchField(Context context) {
            super(context);
        }

        public boolean isSearching() {
            // Any text at all, even a single space, counts as searching.
            return length() > 0;
        }
    }

    public MembersActivity(Bundle args) {
        super(args);
    }

    @Override
    public View createView(Context context) {
        actionBar.setTitle(LocaleController.getString(R.string.ChannelMembers));
        actionBar.setBackButton(true);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        searchField = new SearchField(context);
        searchField.setHint(LocaleController.getString(R.string.Search));
        searchField.setSingleLine(true);
        layout.addView(searchField);
        resultHintView = new TextView(context);
        resultHintView.setText(LocaleController.getString(R.string.OneMemberFound));
        resultHintView.setTextColor(Theme.getColor("windowBackgroundWhiteBlueHeader"));
        resultHintView.setPadding(AndroidUtilities.dp(16), AndroidUtilities.dp(8), AndroidUtilities.dp(16), AndroidUtilities.dp(8));
        resultHintView.setVisibility(View.GONE);
        layout.addView(resultHintView);
        listView = new ListView(context);
        // The chat id is passed negated; a missing chat_id argument reads as 0.
        searchAdapter = new UserCountSearch(this, context, currentAccount, -arguments.getLong("chat_id"));
        // A missing type argument falls back to 2, the same value as the adapter's own default.
        searchAdapter.filter = arguments.getInt("type", 2);
        // Set after construction so that cell presses reach this fragment, whatever delegate the
        // constructor picked.
        searchAdapter.cellDelegate = this;
        listView.setAdapter(searchAdapter);
        // Height 0 with weight 1 lets the list take all the space left below the field and the
        // hint.
        layout.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shown again on every edit, which undoes the hiding done by
                // updateSearchResults(null).
                listView.setVisibility(View.VISIBLE);
                // Runs on every change; clearing the field sends an empty query, which the adapter
                // handles as a reset.
                searchAdapter.search(s.toString());
            }
        });
        return fragmentView = layout;
    }

    /** null: the search was reset, so the hint and the results go. */
    public void updateSearchResults(Object results) {
        // A non-null argument changes nothing here; only null hides the views.
        if (results == null) {
            resultHintView.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
        }
    }

    @Override
    public void didPressed(ContactCell cell) {
        Bundle args = new Bundle();
        // The cell's tag must be the SelectableEntry that the adapter's getView stored, or the
        // cast throws ClassCastException.
        args.putLong("user_id", ((SelectableEntry) cell.getTag()).getUserId());
        presentFragment(new AddContactFragment(args));
    }

    public static SearchField getSearchContainer(MembersActivity activity) {
        return activity.searchField;
    }

    public static TextView getResultHintView(MembersActivity activity) {
        return activity.resultHintView;
    }
}
