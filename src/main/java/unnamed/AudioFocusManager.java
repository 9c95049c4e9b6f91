/*
 * Tracks whether the player holds system audio focus and turns play requests into play or
 * do-not-play commands. setAudioAttributes must run first, because it derives focusGain from the
 * attributes' usage. updateAudioFocus is the entry point: when focus handling does not apply, it
 * abandons focus and passes playWhenReady through. Otherwise it requests focus, through an
 * AudioFocusRequest on API 26 and later or through the listener and stream-type call below that.
 * Every focus state change goes through setFocusState, which recomputes the ducking volume
 * multiplier and pushes the scaled volume to the player controller.
 */
package unnamed;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Handler;

import java.util.Objects;

/** Manages requesting and responding to changes in audio focus. */
public final class AudioFocusManager {

    /** The player is allowed to play. */
    private static final int PLAYER_COMMAND_PLAY_WHEN_READY = 1;

    /** The player is not allowed to play. */
    private static final int PLAYER_COMMAND_DO_NOT_PLAY = -1;

    /** No audio focus. */
    private static final int AUDIO_FOCUS_STATE_NO_FOCUS = 0;

    /** Audio focus has been granted. */
    private static final int AUDIO_FOCUS_STATE_HAVE_FOCUS = 1;

    /** Audio focus is ducked. The player should play at reduced volume. */
    private static final int AUDIO_FOCUS_STATE_DUCKING = 3;

    /**
     * Fraction of the controller volume used while ducking; for example, a controller volume of
     * 0.5 plays at 0.1.
     */
    private static final float VOLUME_MULTIPLIER_DUCK = 0.2f;

    /**
     * Player state for which updateAudioFocus abandons focus instead of requesting it.
     */
    private static final int PLAYER_STATE_IDLE = 1;

    public final AudioManager audioManager;
    /**
     * The same listener is used for requests and for the pre-26 abandon call, which identifies the
     * focus request by this listener.
     */
    public final AudioFocusListener focusChangeListener;
    /**
     * Cast to PlayerHolder whenever it is used; while it is null, volume and play-state updates to
     * the player are skipped.
     */
    public PlayerControl playerCallback;
    /**
     * Built lazily on API 26 and later; setAudioFocusRequest only builds it while it is null, so
     * it is reused for later requests and abandons.
     */
    public AudioFocusRequest audioFocusRequest;

    public AudioConfig audioAttributes;
    /**
     * Framework gain derived from audioAttributes; it is AUDIOFOCUS_NONE while no attributes are
     * set.
     */
    public int focusGain;
    /**
     * Stays 1 except in the ducking state, where it is 0.2.
     */
    public float volumeMultiplier = 1f;

    /**
     * Holds one of the AUDIO_FOCUS_STATE_* values.
     */
    public int focusState;

    /**
     * The AudioManager comes from the application context, and requireNonNull throws
     * NullPointerException if the service lookup returns null.
     */
    public AudioFocusManager(Context context, Handler eventHandler,
                             PlayerHolder callback) {
        audioManager =
                (AudioManager)
                        Objects.requireNonNull(
                                context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE));
        playerCallback = callback;
        focusChangeListener = new AudioFocusListener(this, eventHandler);
        focusState = AUDIO_FOCUS_STATE_NO_FOCUS;
    }

    /** Releases audio focus if currently has focus. */
    public void abandonAudioFocus() {
        // Without focus there is nothing to release, so the framework is not called.
        if (focusState == AUDIO_FOCUS_STATE_NO_FOCUS) {
            return;
        }

        if (MediaUtil.SDK_INT >= 26) {
            // On API 26 and later, a request exists only if focus was requested before, so a null
            // request means nothing to abandon.
            if (audioFocusRequest != null) {
                AudioFocusApi26.abandonFocus(audioManager, audioFocusRequest);
            }
        } else {
            audioManager.abandonAudioFocus(focusChangeListener);
        }

        setFocusState(AUDIO_FOCUS_STATE_NO_FOCUS);
    }

    /**
     * Passes the controller a command of 2 when playWhenReady is true and playerState is not 1,
     * and 1 otherwise; for example, playWhenReady true with playerState -1 sends 2.
     */
    public void updatePlayerState(int playerState) {
        if (playerCallback != null) {
            PlayerCore controller = ((PlayerHolder) playerCallback).controller;
            boolean playWhenReady = controller.getPlayWhenReady();
            controller.updatePlayWhenReady(playerState, playWhenReady && playerState != 1 ? 2 : 1, playWhenReady);
        }
    }

    /**
     * Sets audio attributes used to select the focus gain and behaviour.
     *
     * @param audioAttributes The audio media attributes associated with the playback, or {@code null}
     *                        to not handle audio focus.
     */
    public void setAudioAttributes(AudioConfig audioAttributes) {
        // Attributes equal under MediaUtil.areEqual keep the current gain and skip the check below.
        if (MediaUtil.areEqual(this.audioAttributes, audioAttributes)) {
            return;
        }

        this.audioAttributes = audioAttributes;
        focusGain = convertAudioAttributesToFocusGain(audioAttributes);
        // The attributes and gain are stored before this check, so usages that map to transient
        // gains, such as alarms, are rejected only after they have been stored.
        Assertions.checkArgument(
                "Automatic handling of audio focus is only available for USAGE_MEDIA and USAGE_GAME.",
                focusGain == AudioManager.AUDIOFOCUS_GAIN || focusGain == AudioManager.AUDIOFOCUS_NONE);
    }

    /**
     * Creates the {@link AudioFocusRequest} if none exists yet.
     *
     * @param focusGain The framework focus gain used to create the {@link AudioFocusRequest}.
     */
    private void setAudioFocusRequest(int focusGain) {
        if (audioFocusRequest == null) {
            AudioFocusRequest.Builder builder =
                    audioFocusRequest == null
                            ? new AudioFocusRequest.Builder(focusGain)
                            : new AudioFocusRequest.Builder(audioFocusRequest);
            // Speech content declares that it will pause itself when ducked, rather than having
            // its volume lowered.
            boolean willPauseWhenDucked =
                    audioAttributes != null
                            && audioAttributes.contentType
                            == AudioAttributes.CONTENT_TYPE_SPEECH;
            // The listener is attached so that focus changes for this request reach
            // focusChangeListener.
            audioFocusRequest =
                    builder.setAudioAttributes(audioAttributes.toAttributes().platform)
                            .setWillPauseWhenDucked(willPauseWhenDucked)
                            .setOnAudioFocusChangeListener(focusChangeListener)
                            .build();
        }
    }

    /**
     * Pushes a volume only when the multiplier actually changes: going from HAVE_FOCUS to DUCKING
     * moves it from 1 to 0.2 and scales the volume, but going from HAVE_FOCUS to NO_FOCUS keeps it
     * at 1 and makes no volume call.
     */
    public void setFocusState(int focusState) {
        if (this.focusState == focusState) {
            return;
        }
        this.focusState = focusState;
        float volumeMultiplier =
                focusState == AUDIO_FOCUS_STATE_DUCKING ? VOLUME_MULTIPLIER_DUCK : 1.0f;

        if (this.volumeMultiplier == volumeMultiplier) {
            return;
        }

        this.volumeMultiplier = volumeMultiplier;
        if (playerCallback != null) {
            PlayerCore controller = ((PlayerHolder) playerCallback).controller;
            // The volume sent is the controller's base volume times the multiplier read back
            // through controller.audioFocusManager.
            controller.setVolume(1, controller.volume * controller.audioFocusManager.volumeMultiplier, 2);
        }
    }

    /**
     * Returns PLAYER_COMMAND_PLAY_WHEN_READY (1) or PLAYER_COMMAND_DO_NOT_PLAY (-1).
     */
    public int updateAudioFocus(int playerState, boolean playWhenReady) {
        // Focus is only handled for AUDIOFOCUS_GAIN while the player is not idle.
        if (shouldIgnoreFocusLoss(playerState, playWhenReady)) {
            abandonAudioFocus();
            return playWhenReady ? PLAYER_COMMAND_PLAY_WHEN_READY : PLAYER_COMMAND_DO_NOT_PLAY;
        }

        // When the player does not want to play, the result is -1 and any focus already held is
        // kept.
        return playWhenReady ? requestAudioFocus() : PLAYER_COMMAND_DO_NOT_PLAY;
    }

    private boolean shouldIgnoreFocusLoss(int playerState, boolean playWhenReady) {
        return playerState == PLAYER_STATE_IDLE || focusGain != AudioManager.AUDIOFOCUS_GAIN;
    }

    private int requestAudioFocus() {
        // Only HAVE_FOCUS short-circuits; a ducked state (3) makes a fresh request.
        if (focusState == AUDIO_FOCUS_STATE_HAVE_FOCUS) {
            return PLAYER_COMMAND_PLAY_WHEN_READY;
        }
        int requestAudioFocusResult;
        if (MediaUtil.SDK_INT >= 26) {
            setAudioFocusRequest(focusGain);
            AudioFocusRequest audioFocusRequest = this.audioFocusRequest;

            requestAudioFocusResult = audioManager.requestAudioFocus(audioFocusRequest);
        } else {
            // Below API 26 the stream type comes from the attributes' usage.
            requestAudioFocusResult =
                    audioManager.requestAudioFocus(
                            focusChangeListener,
                            MediaUtil.getStreamType(
                                    audioAttributes.usage),
                            focusGain);
        }

        // A granted request yields 1, which serves both as the focus state and as the play
        // command; any other result yields -1 and records NO_FOCUS.
        int audioFocusState =
                requestAudioFocusResult == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
                        ? AUDIO_FOCUS_STATE_HAVE_FOCUS
                        : PLAYER_COMMAND_DO_NOT_PLAY;
        setFocusState(audioFocusState == PLAYER_COMMAND_DO_NOT_PLAY ? AUDIO_FOCUS_STATE_NO_FOCUS
                : AUDIO_FOCUS_STATE_HAVE_FOCUS);

        return audioFocusState;
    }

    /**
     * Maps the usage to a framework gain; only AUDIOFOCUS_GAIN and AUDIOFOCUS_NONE pass the check
     * in setAudioAttributes.
     */
    private static int convertAudioAttributesToFocusGain(AudioConfig audioAttributes) {
        if (audioAttributes == null) {
            // Audio focus is not handled without audio attributes.
            return AudioManager.AUDIOFOCUS_NONE;
        }

        switch (audioAttributes.usage) {
            // An unknown usage is treated like media, with a warning.
            case AudioAttributes.USAGE_UNKNOWN:
                Logger.warn("AudioFocusManager",
                        "Specify a proper usage in the audio attributes for audio focus handling. Using AUDIOFOCUS_GAIN by default.");
                return AudioManager.AUDIOFOCUS_GAIN;
            case AudioAttributes.USAGE_MEDIA:
            case AudioAttributes.USAGE_GAME:
                return AudioManager.AUDIOFOCUS_GAIN;
            case AudioAttributes.USAGE_VOICE_COMMUNICATION:
            case AudioAttributes.USAGE_ALARM:
                return AudioManager.AUDIOFOCUS_GAIN_TRANSIENT;
            case AudioAttributes.USAGE_VOICE_COMMUNICATION_SIGNALLING:
                return AudioManager.AUDIOFOCUS_NONE;
            case AudioAttributes.USAGE_ASSISTANCE_ACCESSIBILITY:
                if (audioAttributes.contentType == AudioAttributes.CONTENT_TYPE_SPEECH) {
                    return AudioManager.AUDIOFOCUS_GAIN_TRANSIENT;
                }
                // Other accessibility content is handled like notifications.
            case AudioAttributes.USAGE_NOTIFICATION:
            case AudioAttributes.USAGE_NOTIFICATION_RINGTONE:
            case AudioAttributes.USAGE_NOTIFICATION_COMMUNICATION_REQUEST:
            case AudioAttributes.USAGE_NOTIFICATION_COMMUNICATION_INSTANT:
            case AudioAttributes.USAGE_NOTIFICATION_COMMUNICATION_DELAYED:
            case AudioAttributes.USAGE_NOTIFICATION_EVENT:
            case AudioAttributes.USAGE_ASSISTANCE_NAVIGATION_GUIDANCE:
            case AudioAttributes.USAGE_ASSISTANCE_SONIFICATION:
                return AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK;
            case AudioAttributes.USAGE_ASSISTANT:
                // Assistant usage asks for exclusive transient focus on API 19 and later.
                return MediaUtil.SDK_INT >= 19
                        ? AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE
                        : AudioManager.AUDIOFOCUS_GAIN_TRANSIENT;
            // Unrecognized usages are logged, and focus is then not handled for them.
            default:
                ErrorLogger.logUnexpected("Unidentified audio usage: ", audioAttributes.usage, "AudioFocusManager");
                return AudioManager.AUDIOFOCUS_NONE;
        }
    }
}
