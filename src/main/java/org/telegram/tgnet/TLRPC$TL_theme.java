package org.telegram.tgnet;

import unnamed.ThemeSettingsData;

/** A server theme: its id (a) and its settings (a_2). */
public class TLRPC$TL_theme {
    public long a;
    public ThemeSettingsData a_2;
}
