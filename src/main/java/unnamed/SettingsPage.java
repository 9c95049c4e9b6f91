package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.telegram.ui.ActionBar.BaseFragment;

import java.util.List;

/** A settings screen: a titled list whose rows the screen counts in updateRows and makes in createRow. */
public abstract class SettingsPage extends BaseFragment {
    /** Payload of a change that only the row's value text needs. */
    public static final Object PARTIAL_UPDATE = new Object();
    public int rowCount;
    public RecyclerView listView;
    public ListAdapter listAdapter;

    /** Tells every screen to draw its styled parts again. */
    public static void reloadStyles() {
        NotificationCenter.getInstance().postNotificationName(NotificationCenter.reloadInterface);
    }

    protected abstract String getTitle();

    public abstract void updateRows();

    /** The view of the row at position, made or rebound. */
    protected abstract View createRow(Context context, int position);

    @Override
    public View createView(Context context) {
        actionBar.setBackButton(true);
        actionBar.setActionBarMenuOnItemClick(new CloseOnBack(this));
        actionBar.setTitle(getTitle());
        updateRows();
        listView = new RecyclerView(context);
        listView.setAdapter(listAdapter = new ListAdapter());
        return fragmentView = listView;
    }

    /** A row of a title and its current value. */
    public static TextView textRow(Context context, String title, String value) {
        TextView row = new TextView(context);
        row.setPadding(AndroidUtilities.dp(21), AndroidUtilities.dp(12), AndroidUtilities.dp(21), AndroidUtilities.dp(12));
        row.setText(value == null ? title : title + ": " + value);
        return row;
    }

    /** Lists the choices in a dialog; picking one hands its index to the listener. */
    protected void showChoices(String title, List<?> choices, ItemSelectedListener listener) {
        CharSequence[] items = new CharSequence[choices.size()];
        for (int a = 0; a < items.length; a++) {
            items[a] = String.valueOf(choices.get(a));
        }
        showDialog(new AlertDialog.Builder(getParentActivity()).setTitle(title).setItems(items, (dialog, which) -> listener.onSettingChanged(which)).create());
    }

    public class ListAdapter extends RecyclerAdapter {
        @Override
        public int getItemCount() {
            return rowCount;
        }

        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ItemViewHolder(new android.widget.FrameLayout(parent.getContext()));
        }

        @Override
        public void onBindViewHolder(ItemViewHolder holder, int position) {
            ViewGroup frame = (ViewGroup) holder.itemView;
            frame.removeAllViews();
            frame.addView(createRow(frame.getContext(), position));
        }
    }
}
