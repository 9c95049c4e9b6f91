package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import org.telegram.ui.ActionBar.BaseFragment;

/** Screen listing options of which one is selected. */
public class SelectionFragment extends BaseFragment {
    public SelectionItem selected;
    private LinearLayout list;

    @Override
    public View createView(Context context) {
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(list = new LinearLayout(context));
        list.setOrientation(LinearLayout.VERTICAL);
        fragmentView = scrollView;
        return fragmentView;
    }

    /** Shows one row per option, the one at checked (if any) checked; a tapped row is selected. */
    public void setItems(SelectionItem[] items, int checked) {
        list.removeAllViews();
        for (int i = 0; i < items.length; i++) {
            SelectionCell cell = new SelectionCell(list.getContext(), i);
            cell.setText(items[i].title);
            cell.setChecked(i == checked);
            cell.setOnClickListener(new ClickHandler(this, items, cell, 7));
            list.addView(cell);
        }
    }

    /** The option at index was selected; the screen applies it. */
    protected void onSelected(int index) {
    }

    public static void onSelectionClick(SelectionFragment fragment, SelectionItem[] items, SelectionCell cell, View view) {
        fragment.selected = items[cell.index];
        ViewGroup rows = (ViewGroup) cell.getParent();
        for (int i = 0; i < rows.getChildCount(); i++) {
            ((SelectionCell) rows.getChildAt(i)).setChecked(false);
        }
        cell.setChecked(true);
        fragment.onSelected(cell.index);
    }
}
