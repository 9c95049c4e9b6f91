package unnamed;

import android.content.Context;
import android.os.Handler;

/**
 * The player state that audio focus acts on: play-when-ready, the reason playback is held back,
 * and the volume meant for the audio renderer.
 */
public class PlayerCore {
    /** Track type of audio renderers and the message that sets their volume. */
    private static final int TRACK_TYPE_AUDIO = 1;
    private static final int MSG_SET_VOLUME = 2;

    public final AudioFocusManager audioFocusManager;
    /** Volume that the user set. */
    public float volume = 1f;
    /** Volume the audio renderer plays at: the user volume times the focus multiplier. */
    public float rendererVolume = 1f;
    /** 1 idle, 2 buffering, 3 ready, 4 ended. */
    public int playbackState = 1;
    public boolean playWhenReady;
    /** 1 user request, 2 audio focus loss. */
    public int playWhenReadyChangeReason = 1;
    /** 0 none, 1 held back by a transient loss of audio focus. */
    public int playbackSuppressionReason;

    public PlayerCore(Context context, Handler eventHandler) {
        audioFocusManager = new AudioFocusManager(context, eventHandler, new PlayerHolder(this));
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        int playerCommand = audioFocusManager.updateAudioFocus(playbackState, playWhenReady);
        updatePlayWhenReady(playerCommand, 1, playWhenReady);
    }

    /** Applies a player command: 1 play, 0 wait while focus is lost for a while, -1 do not play. */
    public void updatePlayWhenReady(int playerCommand, int reason, boolean playWhenReady) {
        this.playWhenReady = playWhenReady && playerCommand != -1;
        playbackSuppressionReason = this.playWhenReady && playerCommand != 1 ? 1 : 0;
        playWhenReadyChangeReason = reason;
    }

    /** Keeps the value of an audio volume message as rendererVolume. */
    public void setVolume(int trackType, float value, int messageType) {
        if (trackType == TRACK_TYPE_AUDIO && messageType == MSG_SET_VOLUME) {
            rendererVolume = value;
        }
    }
}
