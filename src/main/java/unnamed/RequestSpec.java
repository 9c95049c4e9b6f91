/*
 * Immutable value holding a Uri together with a long position and an int length.
 */
package unnamed;

import android.net.Uri;

public final class RequestSpec {
    public final Uri uri;

    public final long position;

    public final int length;

    public RequestSpec(Uri uri, long position, int length) {
        this.uri = uri;
        this.position = position;
        this.length = length;
    }
}
