/*
 * Shows one account's saved items from SavedList as rows of titles, in ascending id order. Tapping
 * a row opens a confirm dialog: its Remove button hands a DialogClickListener the entry, the row's
 * current index and code 1, with a RemoveAction on this fragment; Cancel only dismisses. The
 * Adapter wraps the row container so a row can be dropped by position. updateRows reloads the item
 * list from storage, and finish closes the screen.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.telegram.ui.ActionBar.BaseFragment;

import it.owlgram.android.R;

import java.util.ArrayList;

/**
 * The saved items of an account; a tap asks to remove the item.
 */
public class SavedListFragment extends BaseFragment {
    /** The rows; removeRow(position) drops one row. */
    public static class Adapter {
        /**
         * The same container that createView adds the rows to.
         */
        public final LinearLayout listView;

        Adapter(LinearLayout listView) {
            this.listView = listView;
        }

        public void removeRow(int position) {
            // position must be a current child index; an index out of range throws.
            listView.removeViewAt(position);
        }
    }

    public final int accountIndex;
    public Adapter adapter;
    /**
     * Empty until createView reads storage.
     */
    public ArrayList<SavedEntry> items = new ArrayList<>();

    public SavedListFragment(int accountIndex) {
        this.accountIndex = accountIndex;
    }

    @Override
    public View createView(Context context) {
        actionBar.setBackButton(true);
        actionBar.setActionBarMenuOnItemClick(new CloseOnBack(this));
        actionBar.setTitle(LocaleController.getString(R.string.SavedItems, "SavedItems"));
        LinearLayout listView = new LinearLayout(context);
        listView.setOrientation(LinearLayout.VERTICAL);
        adapter = new Adapter(listView);
        // Rows are added in the same order as items, so a row's index matches its item's index
        // until rows change.
        items = SavedList.getItems(accountIndex);
        for (SavedEntry entry : items) {
            TextView row = new TextView(context);
            row.setText(entry.title);
            row.setOnClickListener(v -> confirmRemove(context, entry, v));
            listView.addView(row);
        }
        fragmentView = listView;
        return fragmentView;
    }

    private void confirmRemove(Context context, SavedEntry entry, View row) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(LocaleController.getString(R.string.RemoveSavedItem, "RemoveSavedItem"));
        // The index is looked up when the dialog is built, so it reflects rows already removed; a
        // row no longer in the list gives -1.
        builder.setPositiveButton(LocaleController.getString(R.string.Remove, "Remove"), new DialogClickListener(new RemoveAction(this), entry, adapter.listView.indexOfChild(row), 1));
        builder.setNegativeButton(LocaleController.getString(R.string.Cancel, "Cancel"), null);
        showDialog(builder.create());
    }

    public void updateRows() {
        // Only the list is reloaded; the rows on screen stay as they are.
        items = SavedList.getItems(accountIndex);
    }

    public void finish() {
        finishFragment();
    }
}
