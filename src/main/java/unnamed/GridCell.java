package unnamed;

import android.content.Context;
import android.view.View;

/** A cell of a grid. */
public class GridCell extends View {
    public GridCell(Context context) {
        super(context);
    }
}
