package unnamed;

import org.telegram.ui.ActionBar.BaseFragment;

/** Button that shows a sheet over a screen. */
public class SheetLauncher {
    public static void onSheetClick(SheetLauncher launcher, BottomSheet sheet, BaseFragment fragment) {
        fragment.showDialog(sheet);
    }
}
