package unnamed;

import android.net.Uri;

/**
 * A downloaded font: where to read it, its weight (count) and whether it is italic (enabled).
 */
public final class FontFile {
    public final Uri uri;
    public final int count;
    public final boolean enabled;

    public FontFile(Uri uri, int count, boolean enabled) {
        this.uri = uri;
        this.count = count;
        this.enabled = enabled;
    }
}
