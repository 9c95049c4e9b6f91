package unnamed;

import android.content.Context;

/** Sheet that offers to convert a group to a broadcast group; onConvert runs the conversion. */
public class GigagroupSheet extends BottomSheet {
    public static int style;
    public final Runnable onConvert;

    public GigagroupSheet(Context context, Runnable onConvert) {
        super(context);
        this.onConvert = onConvert;
    }
}
