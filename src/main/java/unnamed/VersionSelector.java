package unnamed;

import android.content.Context;

/** Picks the local or the remote version of a module from the versions that lookup reports. */
public interface VersionSelector {
    ResolveResult compareInstallState(Context context, String moduleId, ResourceLookup lookup);
}
