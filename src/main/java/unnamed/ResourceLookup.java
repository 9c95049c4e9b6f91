package unnamed;

import android.content.Context;

/** Reports the installed versions of a module; 0 means none. */
public interface ResourceLookup {
    int getLocalVersion(Context context, String moduleId);

    int getRemoteVersion(Context context, String moduleId, boolean forceStaging);
}
