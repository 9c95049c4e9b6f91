package unnamed;

import android.net.Uri;

/**
 * Where a flag is read: a SharedPreferences file or a ContentProvider URI (exactly one), the key
 * prefixes, and whether Gservices comes first or is skipped.
 */
public final class FlagConfig {
    public final String fileName;
    public final Uri uri;
    public final String gservicesPrefix;
    public final String prefsPrefix;
    public final boolean gservicesFirst;
    public final boolean skipGservices;

    public FlagConfig(String fileName, Uri uri, String gservicesPrefix, String prefsPrefix, boolean gservicesFirst, boolean skipGservices) {
        this.fileName = fileName;
        this.uri = uri;
        this.gservicesPrefix = gservicesPrefix;
        this.prefsPrefix = prefsPrefix;
        this.gservicesFirst = gservicesFirst;
        this.skipGservices = skipGservices;
    }
}
