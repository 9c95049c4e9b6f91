/*
 * A settings page with a single row for the most recent stickers kept. updateRows gives that row
 * its index, and createRow builds a text cell showing OwlConfig.maxRecentStickers. A tap offers
 * the MAX_RECENT choices through a TaskDispatcher.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import it.owlgram.android.OwlConfig;
import it.owlgram.android.R;

import java.util.ArrayList;
import java.util.Arrays;

/** Sticker settings: how many recent stickers are kept. */
public class StickerSettingsActivity extends SettingsPage {
    public static final int ROW_OFFSET = 0;
    /**
     * The choices are strings, shown as they are in the picker and handed to the dispatcher as
     * well.
     */
    public static final ArrayList<String> MAX_RECENT = new ArrayList<>(Arrays.asList("20", "30", "40", "50", "80", "100", "120", "150", "180", "200"));
    public int maxRecentStickersRow;
    public View maxRecentStickersCell;

    @Override
    protected String getTitle() {
        return LocaleController.getString(R.string.StickersSettings, "StickersSettings");
    }

    @Override
    public void updateRows() {
        rowCount = ROW_OFFSET;
        // Counting starts at ROW_OFFSET, so with an offset of 0 this row is 0 and rowCount ends at
        // 1.
        maxRecentStickersRow = rowCount++;
    }

    @Override
    protected View createRow(Context context, int position) {
        // position is not consulted: each call builds the max-recent row and replaces
        // maxRecentStickersCell.
        String title = LocaleController.getString(R.string.MaxRecentStickers, "MaxRecentStickers");
        maxRecentStickersCell = textRow(context, title, String.valueOf(OwlConfig.maxRecentStickers));
        maxRecentStickersCell.setOnClickListener(v -> showChoices(title, MAX_RECENT, new TaskDispatcher(28, this, MAX_RECENT)));
        return maxRecentStickersCell;
    }
}
