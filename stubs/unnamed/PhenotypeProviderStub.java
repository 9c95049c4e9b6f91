// Stand-in for the Play-services flag providers (phenotype and Gservices): a plain ContentProvider that answers key/value rows from the values it was given.
package unnamed;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.Map;
import java.util.TreeMap;

public final class PhenotypeProviderStub extends ContentProvider {
    private final Map<String, String> values = new TreeMap<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    /** Sets a flag and tells the observers of the URI that it changed. */
    public void put(Uri uri, String key, String value) {
        synchronized (values) {
            values.put(key, value);
        }
        getContext().getContentResolver().notifyChange(uri, null);
    }

    /** All rows, or only the keys given as selection arguments. */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[]{"key", "value"});
        synchronized (values) {
            for (Map.Entry<String, String> entry : values.entrySet()) {
                if (selectionArgs == null || java.util.Arrays.asList(selectionArgs).contains(entry.getKey())) {
                    cursor.addRow(new Object[]{entry.getKey(), entry.getValue()});
                }
            }
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
