package unnamed;

/**
 * Playback settings: playlistReversed is set when the playlist plays in reverse order.
 */
public class PlaybackSettings {
    public static boolean playlistReversed;
}
