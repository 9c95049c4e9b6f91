package unnamed;

import org.telegram.ui.TextSizeSettingsScreen;

/**
 * Size slider of the text-size screen: a step sets the chat text size, saves it as "fons_size"
 * and redraws the preview.
 */
public final class FontSizeBarDelegate {
    public final FontSizePreview preview;
    public final TextSizeSettingsScreen fragment;

    public FontSizeBarDelegate(FontSizePreview preview, TextSizeSettingsScreen fragment) {
        this.preview = preview;
        this.fragment = fragment;
    }

    public void onSeekBarDrag(boolean stop, float progress) {
        int start = FontSizePreview.getStartFontSize(preview);
        int size = Math.round(start + (FontSizePreview.getEndFontSize(preview) - start) * progress);
        if (size != BuildFlags.fontSize) {
            BuildFlags.fontSize = size;
            BuildFlags.getPreferences().edit().putInt("fons_size", size).apply();
            FontSizePreview.getMessagesCell(preview).updateTextSize();
            preview.invalidate();
        }
    }
}
