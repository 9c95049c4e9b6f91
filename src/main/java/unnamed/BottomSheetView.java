package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

/** A sheet at the bottom; a picked item closes it. */
public class BottomSheetView extends FrameLayout {
    public SheetItem picked;

    public BottomSheetView(Context context) {
        super(context);
    }

    public static void onSheetItem(BottomSheetView view, SheetItem item) {
        view.picked = item;
        view.setVisibility(GONE);
    }
}
