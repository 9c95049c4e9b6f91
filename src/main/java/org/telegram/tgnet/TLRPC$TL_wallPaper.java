package org.telegram.tgnet;

import unnamed.TLResponse;

/** A wallpaper: its id and slug, and whether it is a pattern. */
public class TLRPC$TL_wallPaper extends TLResponse {
    public long id;
    public String slug;
    public boolean pattern;
}
