/*
 * Shows a list of strings in a grid whose column count is set from the view's measured width after
 * its first global layout. Until columns is nonzero, setItems only stores the list in pending. The
 * static getHelper, applyResult and getPending give the layout listener added in the constructor
 * access to the column helper, the column setter and the waiting list.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;

import java.util.ArrayList;

/**
 * A grid whose number of columns is measured once, on its first layout; items handed in before
 * that wait and are shown right after the columns are set.
 */
public class LayoutContainer extends FrameLayout {
    public static class Helper {
        private final LayoutContainer container;

        Helper(LayoutContainer container) {
            this.container = container;
        }

        /** Columns of at least 96dp that fit the measured width. */
        public int compute() {
            // Integer division floored at one: a 500px width with 96dp at 192px gives 2 columns,
            // and any width below one column's size still gives 1.
            return Math.max(1, container.getMeasuredWidth() / AndroidUtilities.dp(96));
        }
    }

    private final Helper helper = new Helper(this);
    private final ArrayAdapter<String> adapter;
    public final GridView gridView;
    public int columns;
    /**
     * Only the last list handed in waits, since each early call overwrites it.
     */
    private ArrayList<String> pending;

    public LayoutContainer(Context context) {
        super(context);
        gridView = new GridView(context);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<>());
        gridView.setAdapter(adapter);
        addView(gridView);
        getViewTreeObserver().addOnGlobalLayoutListener(new OneShotLayoutListener(this));
    }

    public void setItems(ArrayList<String> items) {
        // Zero means the first layout has not set the columns yet.
        if (columns == 0) {
            pending = items;
        } else {
            scheduleUpdate(this, items, 0);
        }
    }

    public static Helper getHelper(LayoutContainer container) {
        return container.helper;
    }

    public static void applyResult(LayoutContainer container, int columns) {
        container.columns = columns;
        container.gridView.setNumColumns(columns);
    }

    public static ArrayList<String> getPending(LayoutContainer container) {
        return container.pending;
    }

    public static void scheduleUpdate(LayoutContainer container, ArrayList<String> items, int delay) {
        // The waiting list is dropped first, so a null items argument simply discards it.
        container.pending = null;
        if (items == null) {
            return;
        }
        // After delay milliseconds on the UI thread, clear then addAll makes the grid show exactly
        // items.
        AndroidUtilities.runOnUIThread(() -> {
            container.adapter.clear();
            container.adapter.addAll(items);
        }, delay);
    }
}
