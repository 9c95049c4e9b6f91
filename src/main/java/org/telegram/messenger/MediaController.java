package org.telegram.messenger;

import android.content.Context;
import android.media.AudioManager;

import java.util.ArrayList;

/**
 * The music playlist: the tracks loaded so far, and the pages of more tracks asked for.
 */
public class MediaController {
    private static final MediaController Instance = new MediaController();
    public final ArrayList<String> playlist = new ArrayList<>();
    public boolean playlistEndReached;
    public int playlistPagesRequested;

    public static MediaController t() {
        return Instance;
    }

    /** Sets the volume of an audio stream, showing the system's volume panel when showUi is set. */
    public void l0(int stream, int volume, boolean showUi) {
        AudioManager audioManager = (AudioManager) ApplicationLoaderImpl.a_3.getSystemService(Context.AUDIO_SERVICE);
        audioManager.setStreamVolume(stream, volume, showUi ? AudioManager.FLAG_SHOW_UI : 0);
    }

    /** Asks for the next page of the playlist unless its end was reached. */
    public void E() {
        if (!playlistEndReached) {
            playlistPagesRequested++;
        }
    }
}
