package org.telegram.messenger;

import java.util.ArrayList;

/**
 * The music playlist: the tracks loaded so far, and the pages of more tracks asked for.
 */
public class MediaController {
    private static final MediaController Instance = new MediaController();
    public final ArrayList<String> playlist = new ArrayList<>();
    public boolean playlistEndReached;
    /** The playback watcher runnable while it is scheduled. */
    public static Runnable a_2;
    public static int playbackState;

    public static void D(int state) {
        playbackState = state;
    }
    public int playlistPagesRequested;

    public static MediaController t() {
        return Instance;
    }

    /** Asks for the next page of the playlist unless its end was reached. */
    public void E() {
        if (!playlistEndReached) {
            playlistPagesRequested++;
        }
    }
}
