/*
 * A text editor screen: an EditText on top, a search row of field and close button, and a list
 * that starts with the snippets. Focus, edits and the close button all report to one
 * SearchTextWatcher callback. SearchAdapter filters the snippets locally, or, when a chat is set,
 * asks the account's ChatManager to search that chat's messages. Each search gets a new id, so
 * results from older searches are dropped. Once its flags are set, the list swaps to the search
 * adapter, and scrolling to its end asks for the next page. Destroying the screen clears the
 * manager's callback.
 */
package unnamed;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Locale;

import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.Components.EditTextBoldCursor;

import it.owlgram.android.R;

/**
 * A text editor screen; back closes it. Below the editor a searchable list of snippets: a tapped
 * snippet is put into the editor. A chat's search finds its messages on the server instead, a
 * page at a time as the list reaches its end.
 */
public class TextEditorHost extends BaseFragment {
    /** A list whose fast scroll bar shows only over the full list. */
    public static class SnippetListView extends ListView {
        public SnippetListView(Context context) {
            super(context);
        }

        public void setFastScrollVisible(boolean visible) {
            setFastScrollEnabled(visible);
        }
    }

    /**
     * The snippets that hold the query, ignoring case; no query finds none. Results are handed in
     * on the UI thread, and the list shows them once a search has been typed.
     */
    public class SearchAdapter extends ArrayAdapter<String> {
        private int searchId;

        public SearchAdapter(Context context) {
            super(context, android.R.layout.simple_list_item_1, new ArrayList<>());
        }

        public void setSearchQuery(String query) {
            // Each call takes a new id, so an older search's callback or posted runnable finds a
            // different searchId and discards its results.
            int id = ++searchId;
            // A null query skips the server and falls to the local path, which then finds nothing.
            if (dialogId != 0 && query != null) {
                clear();
                ChatManager manager = ChatManager.getInstance(currentAccount);
                // One callback slot on the account's manager serves every search, so a newer
                // search replaces this one; the id check drops pages answering an older request.
                manager.searchCallback = found -> {
                    if (id == searchId) {
                        for (MessageEntry message : (ArrayList<MessageEntry>) found) {
                            add(message.message);
                        }
                        showResults();
                    }
                };
                // This is the first page: the sixth argument is 0 and the seventh false, where
                // loadMore passes the last found id and true.
                manager.searchMessages(query, dialogId, id, 0, 20, 0, false, null, null, false);
                return;
            }
            ArrayList<String> results = new ArrayList<>();
            // A null query walks an empty array, so query.toLowerCase below never runs on null.
            for (String item : query == null ? new String[0] : snippets) {
                // Case is folded with Locale.ROOT, so matching does not follow the device
                // language; "Hello" matches the query "ELL".
                if (item.toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT))) {
                    results.add(item);
                }
            }
            // A newer call can come before this runnable runs, so the id is checked again here.
            AndroidUtilities.runOnUIThread(() -> {
                if (id != searchId) {
                    return;
                }
                // The old results are cleared before adding, so the new results replace them
                // rather than being appended.
                clear();
                addAll(results);
                showResults();
            });
        }

        /** Near the end of the found messages, loads the page of older ones. */
        public void loadMore() {
            ChatManager manager = ChatManager.getInstance(currentAccount);
            ArrayList<MessageEntry> found = manager.searchResultMessages;
            // It asks only when the manager's last request is this search, no request is in
            // flight, the end is not reached and a last message exists to continue from.
            if (manager.lastSearchRequestId == searchId && manager.searchReqId == 0 && !manager.searchEndReached[0] && !found.isEmpty()) {
                // The query is read again from the field, and the page continues after the id of
                // the last message found.
                manager.searchMessages(searchField.getText().toString(), dialogId, searchId, 0, 20, found.get(found.size() - 1).id, true, null, null, false);
            }
        }

        private void showResults() {
            // The adapter is swapped in only once both flags are set. Fast scroll is turned off
            // because the list is only partial.
            if (searching && searchWas && listView.getAdapter() != this) {
                listView.setAdapter(this);
                listView.setFastScrollVisible(false);
            }
        }
    }

    private final String[] snippets;
    /** The chat whose messages the search finds on the server; 0 searches the snippets. */
    private final long dialogId;
    public EditText editText;
    public EditTextBoldCursor searchField;
    public TextView clearButton;
    private SnippetListView listView;
    private ArrayAdapter<String> listAdapter;
    private SearchAdapter searchAdapter;
    private boolean searching;
    private boolean searchWas;

    /**
     * Without snippets the list starts empty, and dialogId 0 keeps the search local.
     */
    public TextEditorHost() {
        this(new String[0]);
    }

    public TextEditorHost(String[] snippets) {
        this(snippets, 0);
    }

    public TextEditorHost(String[] snippets, long dialogId) {
        this.snippets = snippets;
        this.dialogId = dialogId;
    }

    @Override
    public View createView(Context context) {
        actionBar.setBackButton(true);
        actionBar.setTitle(LocaleController.getString(R.string.Edit));
        // Action bar item clicks go to a StateCallback holding this screen.
        actionBar.setActionBarMenuOnItemClick(new StateCallback(this));
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        editText = new EditText(context);
        layout.addView(editText);
        // The focus, edit and clear handlers below all share this callback.
        BaseCallback callback = new SearchTextWatcher(this);
        LinearLayout searchRow = new LinearLayout(context);
        searchField = new EditTextBoldCursor(context);
        searchField.setHint(LocaleController.getString(R.string.Search));
        searchField.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                callback.onFocus();
            }
        });
        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                callback.onTextChanged(searchField);
            }
        });
        searchRow.addView(searchField, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        clearButton = new TextView(context);
        clearButton.setText(LocaleController.getString(R.string.Close));
        clearButton.setOnClickListener(v -> {
            // This setText fires the watcher above, so callback.onTextChanged runs before onClear.
            searchField.setText("");
            searchField.clearFocus();
            callback.onClear();
        });
        searchRow.addView(clearButton);
        layout.addView(searchRow);
        // The full list reads straight from the snippets array.
        listAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, snippets);
        searchAdapter = new SearchAdapter(context);
        listView = new SnippetListView(context);
        listView.setAdapter(listAdapter);
        listView.setFastScrollVisible(true);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
                // The check fires when the last row is visible, e.g. first 10 + visible 10 >=
                // total 20, and only for search results. Repeated scroll events are stopped by
                // loadMore's own in-flight check.
                if (total > 0 && first + visible >= total && view.getAdapter() == searchAdapter) {
                    searchAdapter.loadMore();
                }
            }
        });
        // The row is read from whichever adapter is current, so a snippet or a found message's
        // text replaces the editor's text.
        listView.setOnItemClickListener((parent, view, position, id) -> editText.setText((String) parent.getItemAtPosition(position)));
        layout.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        return fragmentView = layout;
    }

    /**
     * Static accessors give code outside the class reach to these private fields.
     */
    public static SearchAdapter getSearchAdapter(TextEditorHost host) {
        return host.searchAdapter;
    }

    public static ArrayAdapter<String> getListAdapter(TextEditorHost host) {
        return host.listAdapter;
    }

    public static SnippetListView getListView(TextEditorHost host) {
        return host.listView;
    }

    public static void setSearching(TextEditorHost host, boolean searching) {
        host.searching = searching;
    }

    public static void setSearchWas(TextEditorHost host, boolean searchWas) {
        host.searchWas = searchWas;
    }

    @Override
    public void onFragmentDestroy() {
        super.onFragmentDestroy();
        // The callback is dropped so the manager no longer calls into this closed screen.
        ChatManager.getInstance(currentAccount).searchCallback = null;
    }
}
