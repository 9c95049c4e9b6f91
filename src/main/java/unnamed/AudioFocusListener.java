package unnamed;

import android.media.AudioAttributes;
import android.media.AudioManager;
import android.os.Handler;

/** Receives platform audio focus changes and applies them to the manager on its handler. */
public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    public final AudioFocusManager manager;
    public final Handler eventHandler;

    public AudioFocusListener(AudioFocusManager manager, Handler eventHandler) {
        this.manager = manager;
        this.eventHandler = eventHandler;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        eventHandler.post(() -> handleFocusChange(focusChange));
    }

    private void handleFocusChange(int focusChange) {
        // Focus states: 1 have focus, 2 lost for a while, 3 ducked. Player commands: 1 play,
        // 0 wait for focus to return, -1 do not play.
        boolean pauseWhenDucked = manager.audioAttributes != null
                && manager.audioAttributes.contentType == AudioAttributes.CONTENT_TYPE_SPEECH;
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                manager.setFocusState(1);
                manager.updatePlayerState(1);
                return;
            case AudioManager.AUDIOFOCUS_LOSS:
                manager.updatePlayerState(-1);
                manager.abandonAudioFocus();
                return;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                if (!pauseWhenDucked) {
                    manager.setFocusState(3);
                    return;
                }
                // Speech pauses instead of playing on quietly.
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                manager.updatePlayerState(0);
                manager.setFocusState(2);
                return;
            default:
                Logger.warn("AudioFocusManager", "Unknown focus change type: " + focusChange);
        }
    }
}
