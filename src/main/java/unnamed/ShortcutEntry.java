package unnamed;

/** A saved share-target shortcut: where its icon's bitmap is kept. */
public class ShortcutEntry {
    public String bitmapPath;
}
