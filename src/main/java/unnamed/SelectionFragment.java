package unnamed;

import android.view.View;

import org.telegram.ui.ActionBar.BaseFragment;

/** Screen listing options of which one is selected. */
public class SelectionFragment extends BaseFragment {
    public SelectionItem selected;

    public static void onSelectionClick(SelectionFragment fragment, SelectionItem[] items, SelectionCell cell, View view) {
        fragment.selected = items[cell.index];
        cell.setChecked(true);
    }
}
