/*
 * Builds a popup with one row per photo entry, and gives each row a click handler holding the
 * menu, the viewer and that entry. onMenuClick records the entry, dismisses the popup, and then
 * asks the viewer to show the entry, in that order.
 */
package org.telegram.ui.Components;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import java.io.File;
import java.util.List;

import org.telegram.ui.PhotoViewer;

import unnamed.ClickHandler;
import unnamed.PhotoEntry;
import unnamed.SettingsPage;

/** The photo viewer's menu; a clicked photo becomes the selected one, which the viewer shows. */
public class PhotoMenu extends PopupWindow {
    public PhotoEntry selected;

    /** Lists the gallery's photos by file name. */
    public PhotoMenu(PhotoViewer viewer, List<PhotoEntry> entries) {
        super(viewer.containerView.getContext());
        LinearLayout layout = new LinearLayout(viewer.containerView.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(0xffffffff);
        for (PhotoEntry entry : entries) {
            // Only the last path segment is shown, so two photos with the same file name in
            // different folders get identical rows.
            View row = SettingsPage.textRow(layout.getContext(), new File(entry.path).getName(), null);
            row.setOnClickListener(new ClickHandler(this, viewer, entry, 14));
            layout.addView(row);
        }
        setContentView(layout);
        // -2 is WRAP_CONTENT, so the popup sizes itself to its column of rows.
        setWidth(-2);
        setHeight(-2);
    }

    public static void onMenuClick(PhotoMenu menu, PhotoViewer viewer, PhotoEntry entry) {
        menu.selected = entry;
        menu.dismiss();
        viewer.showEntry(entry);
    }
}
