package unnamed;

import android.media.AudioFocusRequest;
import android.media.AudioManager;

/** Audio focus calls that exist from API 26. */
public final class AudioFocusApi26 {
    private AudioFocusApi26() {
    }

    public static int abandonFocus(AudioManager audioManager, AudioFocusRequest request) {
        return audioManager.abandonAudioFocusRequest(request);
    }
}
