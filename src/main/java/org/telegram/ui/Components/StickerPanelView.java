/*
 * Holds a list of emoji strings and a row of TextViews built from it, horizontal as the
 * LinearLayout default. setStickers replaces the list and passes a DispatchRunnable2 to the UI
 * thread. updateStickers rebuilds one cell per emoji and shows the panel only when the list has
 * entries.
 */
package org.telegram.ui.Components;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.AndroidUtilities;
import unnamed.DispatchRunnable2;

/**
 * A row of sticker emoji suggested for the text typed; hidden while there is none.
 */
public class StickerPanelView extends LinearLayout {
    public final ArrayList<String> stickers = new ArrayList<>();

    public StickerPanelView(Context context) {
        super(context);
        // Starts hidden; updateStickers makes it visible once the list has entries.
        setVisibility(GONE);
    }

    public void setStickers(List<String> emoji) {
        stickers.clear();
        stickers.addAll(emoji);
        AndroidUtilities.runOnUIThread(new DispatchRunnable2(this, 17));
    }

    public static void updateStickers(StickerPanelView view) {
        view.removeAllViews();
        for (String emoji : view.stickers) {
            TextView cell = new TextView(view.getContext());
            cell.setText(emoji);
            view.addView(cell);
        }
        view.setVisibility(view.stickers.isEmpty() ? GONE : VISIBLE);
    }
}
