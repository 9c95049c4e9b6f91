package org.telegram.ui.Components;

import android.widget.PopupWindow;

import org.telegram.ui.PhotoViewer;

import unnamed.PhotoEntry;

/** The photo viewer's menu; a clicked photo becomes the selected one. */
public class PhotoMenu extends PopupWindow {
    public PhotoEntry selected;

    public static void onMenuClick(PhotoMenu menu, PhotoViewer viewer, PhotoEntry entry) {
        menu.selected = entry;
        menu.dismiss();
    }
}
