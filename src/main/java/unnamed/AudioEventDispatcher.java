package unnamed;

import android.os.Handler;

/**
 * Hands an audio renderer's events to its listener on the handler's thread; with no handler
 * nothing is delivered.
 */
public final class AudioEventDispatcher {
    /** Receives an audio renderer's events. */
    public interface Listener {
        void onSkipSilenceEnabledChanged(boolean enabled);

        void onAudioSinkError(Exception error);

        void onAudioPositionAdvancing(long position);

        void onAudioUnderrun(int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs);
    }

    public final Handler handler;
    public final Listener listener;

    public AudioEventDispatcher(Handler handler, Listener listener) {
        this.handler = handler;
        this.listener = listener;
    }
}
