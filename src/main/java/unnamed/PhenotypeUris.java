/*
 * Builds a content URI by appending a URI-encoded fixed path segment to a fixed authority. The
 * static block constructs a ConfigStore and discards it.
 */
package unnamed;

import android.net.Uri;

public abstract class PhenotypeUris {
    static {
        new ConfigStore(8);
    }

    public static Uri getPhenotypeUri() {
        String valueOf = String.valueOf(Uri.encode("com.google.android.gms.clearcut.public"));
        return Uri.parse(valueOf.length() != 0 ? "content://com.google.android.gms.phenotype/".concat(valueOf) : new String("content://com.google.android.gms.phenotype/"));
    }
}
