package unnamed;

import android.content.DialogInterface;

/** Dialog button acting on a sheet; action 19 runs the group conversion of a GigagroupSheet. */
public class SheetAction implements DialogInterface.OnClickListener {
    private final BottomSheet sheet;
    private final int action;

    public SheetAction(BottomSheet sheet, int action) {
        this.sheet = sheet;
        this.action = action;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (action == 19 && sheet instanceof GigagroupSheet gigagroupSheet) {
            gigagroupSheet.onConvert.run();
        }
    }
}
