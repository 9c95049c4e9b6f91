/*
 * Static store of each account's saved items. Titles persist in SharedPreferences under
 * "item_<account>_<id>" keys, while server objects live only in an in-memory map keyed by id. save
 * writes both; getItems rebuilds one account's keys into SavedEntry objects sorted by id and
 * joined with the map; removeEntity drops an id from the map and from every account's keys. The
 * map is a plain static HashMap, so after the process restarts, entries read back have a null
 * entity.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import org.telegram.messenger.ApplicationLoaderImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Saved items per account, kept in the "saved_items" preferences as "item_<account>_<id>" =
 * title; items from the server also keep their object here.
 */
public final class SavedList {
    public static final SharedPreferences preferences = ApplicationLoaderImpl.applicationContext.getSharedPreferences("saved_items", Context.MODE_PRIVATE);
    /**
     * Keyed by id alone, so the same id saved in two accounts shares one object.
     */
    private static final HashMap<Long, ApiEntity> entities = new HashMap<>();

    private SavedList() {
    }

    public static String keyFor(int account, long id) {
        return "item_" + account + "_" + id;
    }

    public static void save(int account, long id, String title, ApiEntity entity) {
        if (entity != null) {
            entities.put(id, entity);
        }
        // apply commits to disk in the background, but the in-memory preferences show the new
        // title at once.
        preferences.edit().putString(keyFor(account, id), title).apply();
    }

    /** Drops a server item: its object and its key in every account. */
    public static void removeEntity(long id) {
        entities.remove(id);
        SharedPreferences.Editor editor = preferences.edit();
        for (String key : preferences.getAll().keySet()) {
            // The underscore keeps matches exact: id 5 matches "item_0_5" and "item_3_5" but not
            // "item_0_15".
            if (key.endsWith("_" + id)) {
                editor.remove(key);
            }
        }
        editor.apply();
    }

    public static ArrayList<SavedEntry> getItems(int account) {
        ArrayList<SavedEntry> items = new ArrayList<>();
        // The trailing underscore keeps account 1 from matching keys of account 12, e.g.
        // "item_12_7".
        String prefix = "item_" + account + "_";
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            if (entry.getKey().startsWith(prefix)) {
                // The rest of the key must parse as a long, or parseLong throws; the stored value
                // is read as a String.
                long id = Long.parseLong(entry.getKey().substring(prefix.length()));
                items.add(new SavedEntry(id, (String) entry.getValue(), entities.get(id)));
            }
        }
        // getAll has no order, so items are sorted by ascending id.
        items.sort((a, b) -> Long.compare(a.id, b.id));
        return items;
    }
}
