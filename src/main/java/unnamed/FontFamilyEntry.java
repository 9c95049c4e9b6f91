package unnamed;

/**
 * A font family in the app's resources: its FontFileEntry fonts.
 */
public final class FontFamilyEntry {
    public final Object[] entries;

    public FontFamilyEntry(FontFileEntry[] entries) {
        this.entries = entries;
    }
}
