package org.telegram.tgnet;

import unnamed.ThemeSettingsData;

/** A server theme: its id and its settings. */
public class TLRPC$TL_theme {
    public long id;
    public ThemeSettingsData settings;
}
