package org.telegram.ui;

import org.telegram.ui.ActionBar.BaseFragment;

import unnamed.SheetItem;

/** A screen offering actions in a sheet; the picked one is kept. */
public class ActionSheetScreen extends BaseFragment {
    public SheetItem picked;

    public static void onSheetItem(ActionSheetScreen screen, SheetItem item) {
        screen.picked = item;
    }
}
