package org.telegram.ui.Cells;

import android.content.Context;
import android.widget.TextView;

/** A row of a list: one line of text, greyed while it shows an error. */
public class ListCell extends TextView {
    public ListCell(Context context) {
        super(context);
    }
}
