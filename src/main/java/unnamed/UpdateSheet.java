package unnamed;

import android.content.Context;

/** Sheet that offers an app update for download. */
public class UpdateSheet extends BottomSheet {
    public static int style;

    public UpdateSheet(Context context) {
        super(context);
    }
}
