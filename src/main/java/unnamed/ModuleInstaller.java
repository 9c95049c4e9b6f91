package unnamed;

import android.content.ContentProviderClient;
import android.content.Context;
import android.os.Bundle;

/**
 * Asks Play services, through its module provider, to install an optional module such as the
 * barcode detector; Play downloads it in the background when it is missing.
 */
public final class ModuleInstaller {
    public static final String AUTHORITY = "com.google.android.gms.chimera";

    /**
     * Returns the version that Play services has of the module, or 0 when it has none yet or
     * Play services is missing. forceStaging asks for the staging build of the module.
     */
    public static int install(Context context, String moduleId, boolean forceStaging) {
        ContentProviderClient client = context.getContentResolver().acquireUnstableContentProviderClient(AUTHORITY);
        if (client == null) {
            return 0;
        }
        try {
            Bundle extras = new Bundle();
            extras.putBoolean("force_staging", forceStaging);
            Bundle answer = client.call("install", moduleId, extras);
            return answer == null ? 0 : answer.getInt("version");
        } catch (Exception e) {
            return 0;
        } finally {
            client.close();
        }
    }
}
