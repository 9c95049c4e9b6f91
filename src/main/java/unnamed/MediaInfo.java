/*
 * Mutable holder for a media item's type, title, path, label, width and height. Its fields default
 * to zero or null.
 */
package unnamed;

public final class MediaInfo {

    public int type = 0;

    public String title = null;

    public String path = null;

    public String label = null;

    public int width = 0;

    public int height = 0;

    public MediaInfo() {
        super();
    }

}
