package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import org.telegram.ui.ActionBar.BaseFragment;

/**
 * A list of rows that can be dragged to reorder and removed.
 */
public class ReorderScreen extends BaseFragment {
    private final String[] titles;
    public LinearLayout backgroundView;
    public Adapter adapter;

    public ReorderScreen(String[] titles) {
        this.titles = titles;
    }

    @Override
    public View createView(Context context) {
        backgroundView = new LinearLayout(context);
        backgroundView.setOrientation(LinearLayout.VERTICAL);
        adapter = new Adapter(this);
        for (String title : titles) {
            adapter.addRow(context, title);
        }
        return fragmentView = backgroundView;
    }
}
