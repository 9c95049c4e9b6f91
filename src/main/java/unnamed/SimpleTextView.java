/*
 * A TextView that is set to a single line as soon as it is made.
 */
package unnamed;

import android.content.Context;
import android.widget.TextView;

/**
 * A one-line text.
 */
public class SimpleTextView extends TextView {
    public SimpleTextView(Context context) {
        super(context);
        setSingleLine(true);
    }
}
