package unnamed;

/** Watches the viewer's playback, every 2 s while it plays. */
public class PlaybackWatcher {
    public static int initFlag;
}
