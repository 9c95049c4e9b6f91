/*
 * Builds a vertical form of seven single-line fields over a count line, an empty-list text and a
 * list. IME next moves focus to the following field, and done on the last joins the non-blank
 * fields into one entry. Without a secure session the entry goes to the front of entries and the
 * view refreshes through posted ActionHostRunnable codes; with one, it is sent to the server as a
 * secure value instead. The entries list is copied into the adapter on each reload.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import org.telegram.ui.ActionBar.Theme;

import it.owlgram.android.R;

/**
 * A list of entries with a form of seven fields above it. IME next moves to the next field; done
 * on the last field adds the filled fields as one entry, and the list is refreshed through posted
 * actions.
 */
public class ActionHost extends FrameLayout {
    /**
     * Index 6 is the last field, the only one whose IME action is done.
     */
    public final EditText[] fields = new EditText[7];
    /**
     * Newest first, since submit inserts at 0; the adapter holds a copy made by reloadItems.
     */
    public final ArrayList<String> entries = new ArrayList<>();
    public final ListView listView;
    public final TextView emptyView;
    public final TextView countView;
    /** The page that the form's info text links to. */
    public Link link;
    /** When set, each entry done is saved as this secure value and listed once the server took it. */
    public SecureSession session;
    private final ArrayAdapter<String> adapter;

    public ActionHost(Context context) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        addView(layout);
        for (int a = 0; a < fields.length; a++) {
            EditText field = fields[a] = new EditText(context);
            field.setSingleLine(true);
            field.setHint(LocaleController.formatString("EntryField", R.string.EntryField, a + 1));
            // Indexes 0 to 5 get next and index 6 gets done, matching the handlers below.
            field.setImeOptions(a == fields.length - 1 ? EditorInfo.IME_ACTION_DONE : EditorInfo.IME_ACTION_NEXT);
            field.setOnEditorActionListener(new EditorActionAdapter(this, a));
            layout.addView(field);
        }
        countView = new TextView(context);
        countView.setTextColor(Theme.getColor("windowBackgroundWhiteGrayText2"));
        layout.addView(countView);
        emptyView = new TextView(context);
        emptyView.setText(LocaleController.getString(R.string.NoEntries));
        layout.addView(emptyView);
        listView = new ListView(context);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<>());
        listView.setAdapter(adapter);
        layout.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        // Run once here so the empty text and a count of zero show before any entry exists.
        refreshAll();
    }

    private boolean moveToField(int index, int actionId) {
        // Only next is handled; false lets the field's default handling take the action.
        if (actionId != EditorInfo.IME_ACTION_NEXT) {
            return false;
        }
        fields[index].requestFocus();
        return true;
    }

    /**
     * Each of these handlers focuses the field after the one it serves, here index 1.
     */
    public static boolean onFirstEditorAction(ActionHost host, int actionId) {
        return host.moveToField(1, actionId);
    }

    public static boolean onSecondEditorAction(ActionHost host, int actionId) {
        return host.moveToField(2, actionId);
    }

    public static boolean onThirdEditorAction(ActionHost host, int actionId) {
        return host.moveToField(3, actionId);
    }

    public static boolean onFourthEditorAction(ActionHost host, int actionId) {
        return host.moveToField(4, actionId);
    }

    public static boolean onFifthEditorAction(ActionHost host, TextView textView, int actionId) {
        return host.moveToField(5, actionId);
    }

    public static boolean onSixthEditorAction(ActionHost host, TextView textView, int actionId) {
        return host.moveToField(6, actionId);
    }

    public static boolean onSeventhEditorAction(ActionHost host, TextView textView, int actionId) {
        // Done submits and is reported as consumed; any other action passes through.
        if (actionId != EditorInfo.IME_ACTION_DONE) {
            return false;
        }
        host.submit();
        return true;
    }

    private void submit() {
        StringBuilder entry = new StringBuilder();
        for (EditText field : fields) {
            String text = field.getText().toString().trim();
            if (!text.isEmpty()) {
                // Blank fields are skipped and the rest trimmed and joined, so " a ", "" and "b"
                // give "a, b".
                entry.append(entry.length() > 0 ? ", " : "").append(text);
            }
            // Every field is cleared, even when the entry turns out empty.
            field.setText("");
        }
        if (entry.length() == 0) {
            return;
        }
        // With a session the entry is not added locally; it becomes the request's data under the
        // session's required type, and the delegate gets the refresh-all runnable and a list
        // holding the entry.
        if (session != null) {
            ArrayList<String> pending = new ArrayList<>();
            pending.add(entry.toString());
            org.telegram.tgnet.TLRPC$TL_account_saveSecureValue req = new org.telegram.tgnet.TLRPC$TL_account_saveSecureValue();
            req.type = session.requiredType.type;
            req.data = entry.toString();
            session.onSend(this);
            org.telegram.tgnet.ConnectionsManager.getInstance(UserConfig.selectedAccount).sendRequest(req,
                    new SecureRequestDelegate(new ActionHostRunnable(this, 6), pending, session.requiredType, null, session, this, false, false));
            return;
        }
        entries.add(0, entry.toString());
        fields[0].requestFocus();
        // Code 6 is no named case, so it runs refreshAll; posted before the scroll, it runs first
        // because the handler runs posts in order.
        AndroidUtilities.runOnUIThread(new ActionHostRunnable(this, 6));
        AndroidUtilities.runOnUIThread(new ActionHostRunnable(this, 5));
    }

    public static void updateRows(ActionHost host) {
        host.adapter.notifyDataSetChanged();
    }

    /**
     * Puts items into the entries from position start (all of them replaced when clear), then
     * reloads the list, its empty text and its count.
     */
    public static void applyItems(ActionHost host, ArrayList items, int start, boolean clear) {
        if (clear) {
            host.entries.clear();
        }
        // Math.min clamps the insert position: with 3 entries and start 10 the items go at 3, and
        // after clear they go at 0.
        host.entries.addAll(Math.min(start, host.entries.size()), items);
        // Posted as reload, notify, empty text, count, so the adapter is refilled before the list
        // is told it changed.
        AndroidUtilities.runOnUIThread(new ActionHostRunnable(host, 1));
        AndroidUtilities.runOnUIThread(new ActionHostRunnable(host, 0));
        AndroidUtilities.runOnUIThread(new ActionHostRunnable(host, 3));
        AndroidUtilities.runOnUIThread(new ActionHostRunnable(host, 4));
    }

    public static void reloadItems(ActionHost host) {
        // Turning off notify keeps clear and addAll from each signalling the list; callers follow
        // with updateRows, as refreshAll and applyItems do.
        host.adapter.setNotifyOnChange(false);
        host.adapter.clear();
        host.adapter.addAll(host.entries);
    }

    public static void updateLayout(ActionHost host) {
        host.requestLayout();
    }

    public static void checkEmptyOrEndReached(ActionHost host) {
        // Judged by entries rather than the adapter, so it holds even before a reload runs.
        host.emptyView.setVisibility(host.entries.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public static void scrollToTop(ActionHost host) {
        host.listView.setSelection(0);
    }

    public void refreshState() {
        countView.setText(LocaleController.formatString("EntriesCount", R.string.EntriesCount, entries.size()));
    }

    public void refreshAll() {
        reloadItems(this);
        updateRows(this);
        checkEmptyOrEndReached(this);
        refreshState();
        updateLayout(this);
    }

    public static Link getLink(ActionHost host) {
        return host.link;
    }

    /** A web page. */
    public static class Link {
        public final String url;

        public Link(String url) {
            this.url = url;
        }
    }
}
