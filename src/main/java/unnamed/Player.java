/*
 * Playback contract covering preparation, play state, seeking by window, positions and buffering,
 * volume and speed, video output through a Surface or TextureView, track data, listeners, stopping
 * and release.
 */
package unnamed;

import android.view.Surface;
import android.view.TextureView;

import java.util.ArrayList;

public interface Player {
    /**
     * Interface fields are implicitly static and final, so this one mutable list is shared by
     * every implementation and caller, and ArrayList itself is not synchronized.
     */
    public static final ArrayList LISTENERS = new ArrayList();

    boolean isPlaying();

    long getBufferedPosition();

    int getBufferedPercentage();

    void prepare();

    long getDuration();

    boolean isLoading();

    void setVolume(float f);

    void setVideoSurface(Surface surface);

    int getPlaybackState();

    TrackInfo getTrackInfo();

    int getRendererCount();

    AbstractTimeline getTrackSelector();

    void addListener(PlayerListener listener);

    int getCurrentWindowIndex();

    int getNextWindowIndex();

    void seekToWindow(int i);

    long getContentPosition();

    int getRepeatMode();

    long getCurrentPosition();

    void release();

    void setPlayWhenReady(boolean bl);

    void setPlaybackParameters(PlaybackParameters playbackParameters);

    void setTextureView(TextureView textureView);

    PlaybackInfo getPlaybackInfo();

    void stop();

    int getPlaybackSuppressionReason();

    long getTotalBufferedDuration();

    void clearTextureView(TextureView textureView);

    float getPlaybackSpeed();
}
