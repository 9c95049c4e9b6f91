/*
 * Caches the key/value rows read from a content URI. getFlags queries lazily on first use and
 * keeps the map in a volatile field; the observer drops that map on a change, so the next call
 * queries again.
 */
package unnamed;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The flags that one ContentProvider URI holds, queried once (rows of key and value) and queried
 * again after the provider reports a change.
 */
public final class UriCache {
    public static final ConcurrentHashMap instances = new ConcurrentHashMap();
    public final ContentResolver resolver;
    public final Uri uri;
    public final ContentObserver observer;
    private volatile Map<String, String> flags;

    public UriCache(ContentResolver resolver, Uri uri) {
        this.resolver = resolver;
        this.uri = uri;
        this.observer = new ContentObserver(null) {
            @Override
            public void onChange(boolean selfChange) {
                // The flags are cleared rather than reloaded here, which defers the query to the
                // next getFlags call.
                flags = null;
            }
        };
    }

    public Map<String, String> getFlags() {
        // The volatile field is read once, so the null check and the return use the same map even
        // if onChange clears it meanwhile. Two threads may both query, and the last write wins.
        Map<String, String> current = flags;
        if (current == null) {
            current = new HashMap<>();
            try (Cursor cursor = resolver.query(uri, new String[]{"key", "value"}, null, null, null)) {
                // A null cursor, which query returns when the provider can't be reached, yields an
                // empty map that is cached like any other result.
                while (cursor != null && cursor.moveToNext()) {
                    current.put(cursor.getString(0), cursor.getString(1));
                }
            }
            flags = current;
        }
        return current;
    }
}
