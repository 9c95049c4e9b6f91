// Stand-in for the Play-services module provider: answers "install" from the module versions it was given, and records what it installed.
package unnamed;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * Answers only the install call. A module listed in available is recorded in installed and its
 * version is returned; otherwise the bundle is empty. The other provider methods do nothing.
 */
public final class ModuleProviderStub extends ContentProvider {
    /** Module id to the version that Play can deliver. */
    public final Map<String, Integer> available = new HashMap<>();
    public final Map<String, Integer> installed = new HashMap<>();
    public boolean lastForceStaging;

    @Override
    public Bundle call(String method, String moduleId, Bundle extras) {
        if (!"install".equals(method)) {
            return null;
        }
        lastForceStaging = extras != null && extras.getBoolean("force_staging");
        Integer version = available.get(moduleId);
        Bundle answer = new Bundle();
        if (version != null) {
            installed.put(moduleId, version);
            answer.putInt("version", version);
        }
        return answer;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        return null;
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
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
