package org.telegram.ui;

import org.telegram.ui.ActionBar.BaseFragment;

import unnamed.SheetItem;

/** A screen that keeps the sheet item picked. */
public class ActionSheetScreen extends BaseFragment {
    public SheetItem picked;

    public static void onSheetItem(ActionSheetScreen screen, SheetItem item) {
        screen.picked = item;
    }
}
