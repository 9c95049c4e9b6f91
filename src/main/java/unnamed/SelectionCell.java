package unnamed;

import android.content.Context;
import android.widget.CheckedTextView;

/** Row of a selection list showing the option at index. */
public class SelectionCell extends CheckedTextView {
    public final int index;

    public SelectionCell(Context context, int index) {
        super(context);
        this.index = index;
    }
}
