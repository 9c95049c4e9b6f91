package androidx.sharetarget;

import java.util.HashMap;
import java.util.Map;

import unnamed.ShortcutEntry;

/**
 * Stand-in for androidx.sharetarget's shortcut saver: the served one keeps its map package-private
 * and of another type, so it holds only the map of saved shortcuts by id that the code reads.
 */
public class ShortcutInfoCompatSaverImpl {
    public final Map<String, ShortcutEntry> mShortcutsMap = new HashMap<>();
}
