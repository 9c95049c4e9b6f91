/*
 * Backs a list with the results of a ContactSearchManager member search. The constructor registers
 * itself as the manager's callback and posts a setup task to the account's storage queue. search
 * forwards each query with the dialog id negated and the current filter. onDataSetChanged wraps
 * the manager's users as PeerEntry rows, and onResultsUpdated swaps them in and refreshes the
 * list.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/**
 * The search list of a channel's members: the typed text is searched among the members that pass
 * the filter (1 admins, 3 banned, 0 kicked, else all), each hashtag in it is remembered, and
 * the members found are shown as contact rows.
 */
public class MemberSearchAdapter extends BaseAdapter implements SearchAdapterDelegate {
    public final Context context;
    public final int currentAccount;
    public final long dialogId;
    public final boolean includeSelf;
    public final ContactSearchManager searchHelper;
    /**
     * Read on each search call, so a change affects the next query, not the results already shown.
     */
    public int filter = 2;
    public CellDelegate cellDelegate;
    private ArrayList results = new ArrayList();

    public MemberSearchAdapter(Context context, int currentAccount, long dialogId, boolean includeSelf, Object delegate) {
        this.context = context;
        this.currentAccount = currentAccount;
        this.dialogId = dialogId;
        this.includeSelf = includeSelf;
        // Any other delegate type leaves cellDelegate null, and that null is handed to each
        // ContactCell.
        this.cellDelegate = delegate instanceof CellDelegate ? (CellDelegate) delegate : null;
        searchHelper = new ContactSearchManager(true);
        searchHelper.callback = this;
        AccountInstance.getInstance(currentAccount).storageQueue.postRunnable(new SearchManagerTask(searchHelper, 1));
    }

    public void search(String query) {
        // Null or empty text still reaches the manager as a null query, then onSearchReset runs;
        // hashtags are recorded only for non-empty text.
        if (query == null || query.isEmpty()) {
            // The dialog id is negated before it is passed; a dialogId of -42 reaches the search
            // as 42.
            searchHelper.search(null, false, false, false, false, -dialogId, false, filter, 0);
            onSearchReset();
            return;
        }
        searchHelper.recordHashtags(query);
        searchHelper.search(query, false, false, false, false, -dialogId, false, filter, 0);
    }

    @Override
    public void onDataSetChanged(int type) {
        ArrayList list = new ArrayList();
        for (Object user : searchHelper.users) {
            // Each user is cast to ChatFull, so an element of any other type throws
            // ClassCastException.
            list.add(new PeerEntry(currentAccount, (ChatFull) user));
        }
        onResultsUpdated(list);
    }

    public void onSearchReset() {
    }

    public void onResultsUpdated(ArrayList results) {
        // A null list becomes empty, so getCount and getItem never read a null list.
        this.results = results == null ? new ArrayList() : results;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return results.size();
    }

    @Override
    public Object getItem(int position) {
        return results.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change whenever the results change.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SelectableEntry entry = (SelectableEntry) results.get(position);
        ContactCell cell = new ContactCell(cellDelegate, context);
        cell.tv_title.setText(entry.getTitle());
        // An entry whose user is not ChatFull, or has a null or empty phone, shows an empty line;
        // a phone of 123 shows as +123.
        String phone = entry.user instanceof ChatFull ? ((ChatFull) entry.user).phone : null;
        cell.tv_desc.setText(phone == null || phone.isEmpty() ? "" : "+" + phone);
        // The entry rides on the cell's tag; MembersActivity.didPressed reads it back to get the
        // user id.
        cell.setTag(entry);
        return cell;
    }
}
