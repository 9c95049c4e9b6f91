package unnamed;

/**
 * One effect of a Playlist.
 */
public final class PlaylistItem {
}
