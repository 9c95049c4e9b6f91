package unnamed;

import android.content.Context;
import android.widget.TextView;

/** A profile row naming a contact. */
public class ProfileCell extends TextView {
    public ProfileCell(Context context) {
        super(context);
    }
}
