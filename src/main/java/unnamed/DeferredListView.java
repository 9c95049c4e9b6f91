package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list whose new rows are handed to its adapter on the UI turn after they are set.
 */
public class DeferredListView extends ListView {
    private final ArrayList<CharSequence> pendingRows = new ArrayList<>();

    public DeferredListView(Context context) {
        super(context);
    }

    public void setRowsDeferred(List<? extends CharSequence> rows) {
        pendingRows.clear();
        pendingRows.addAll(rows);
        AndroidUtilities.runOnUIThread(new DispatchRunnable2(this, 1));
    }

    public static void applyDeferredLayout(DeferredListView view) {
        view.setAdapter(new ArrayAdapter<>(view.getContext(), android.R.layout.simple_list_item_1, new ArrayList<>(view.pendingRows)));
    }
}
