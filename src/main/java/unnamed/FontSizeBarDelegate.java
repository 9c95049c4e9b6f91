package unnamed;

import org.telegram.ui.m9;

/**
 * Size slider of the text-size screen: a step sets the chat text size, saves it as "fons_size"
 * and redraws the preview.
 */
public final class FontSizeBarDelegate {
    public final FontSizePreview preview;
    public final m9 fragment;

    public FontSizeBarDelegate(FontSizePreview preview, m9 fragment) {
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
