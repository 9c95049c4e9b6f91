/*
 * Groups playlist items in a Vector with a duration, playback speed, listener and priority; the
 * fields other than items keep Java defaults until assigned.
 */
package unnamed;

import java.util.Arrays;
import java.util.Vector;

public final class Playlist {
    public final Vector<PlaylistItem> items;
    public double durationSeconds;
    public float playbackSpeed;
    public PlaylistListener listener;
    public int priority;

    public Playlist(PlaylistItem item) {
        this.items = new Vector<>();
        items.add(item);
    }

    public Playlist(PlaylistItem[] items) {
        this.items = new Vector<>();
        this.items.addAll(Arrays.asList(items));
    }
}
