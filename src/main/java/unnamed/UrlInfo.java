/*
 * Immutable holder that pairs a URL with an integer type and a long timestamp, all set once at
 * construction.
 */
package unnamed;

import java.net.URL;

public final class UrlInfo {

    public final int type;
    public final URL url;
    public final long timestamp;

    public UrlInfo(int type, URL url, long timestamp) {
        this.type = type;
        this.url = url;
        this.timestamp = timestamp;
    }
}
