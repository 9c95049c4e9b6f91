package unnamed;

import org.telegram.tgnet.TLRPC$TL_theme;

/** A theme in the list, with the server theme it came from. */
public class ThemeEntry {
    public TLRPC$TL_theme theme;
}
