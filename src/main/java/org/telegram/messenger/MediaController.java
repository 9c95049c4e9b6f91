package org.telegram.messenger;

import android.content.Context;
import android.media.AudioManager;

import java.io.File;
import java.util.ArrayList;

import unnamed.AndroidUtilities;
import unnamed.ConvertJob;
import unnamed.NotificationCenter;
import unnamed.TaskRunnable2;
import unnamed.VideoConversion;

/**
 * The music playlist: the tracks loaded so far, and the pages of more tracks asked for.
 */
public class MediaController {
    private static final MediaController Instance = new MediaController();
    public final ArrayList<String> playlist = new ArrayList<>();
    public boolean playlistEndReached;
    /** The playback watcher runnable while it is scheduled. */
    public static Runnable playbackWatcherRunnable;
    public static int playbackState;

    public static void setPlaybackState(int state) {
        playbackState = state;
    }
    public int playlistPagesRequested;
    /** Lock of the conversion items' canceled flags. */
    public final Object videoConvertSync = new Object();
    /** The playing track. */
    public PlayingTrack playingTrack;
    public boolean paused;

    /** The playing track's duration and position in seconds; the duration is unset until known. */
    public static class PlayingTrack {
        public long duration = -9223372036854775807L;
        public long position;
    }

    public boolean isPaused() {
        return paused;
    }

    /**
     * Reports conversion progress. The last call or an error ends the job: the UI gets the
     * finished file or the failure.
     */
    public void reportConvertProgress(ConvertJob job, File file, boolean last, Object result, long availableSize, boolean error, float progress) {
        if (last || error) {
            job.item.converting = false;
        }
        String path = file.getAbsolutePath();
        AndroidUtilities.runOnUIThread(() -> {
            if (error) {
                NotificationCenter.getInstance().postNotificationName(NotificationCenter.filePreparingFailed, job, path);
            } else {
                NotificationCenter.getInstance().postNotificationName(NotificationCenter.fileNewChunkAvailable, job, path, availableSize, last ? file.length() : 0L, progress);
            }
        });
    }

    /** Converts a video before it is sent, one job after another; reportConvertProgress reports the outcome. */
    public void scheduleVideoConvert(VideoConversion conversion) {
        Utilities.globalQueue.postRunnable(new TaskRunnable2(conversion, 28));
    }

    public static MediaController getInstance() {
        return Instance;
    }

    /** Sets the volume of an audio stream, showing the system's volume panel when showUi is set. */
    public void setStreamVolume(int stream, int volume, boolean showUi) {
        AudioManager audioManager = (AudioManager) ApplicationLoaderImpl.applicationContext.getSystemService(Context.AUDIO_SERVICE);
        audioManager.setStreamVolume(stream, volume, showUi ? AudioManager.FLAG_SHOW_UI : 0);
    }

    /** Counts a request for the next page of the playlist unless its end was reached. */
    public void loadMorePlaylist() {
        if (!playlistEndReached) {
            playlistPagesRequested++;
        }
    }
}
