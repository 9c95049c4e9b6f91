package unnamed;

/** Told the stages of a playback session. */
public interface PlaybackEventListener {
    void onStarted();

    void onInitialized();

    void onFinished();

    void onReset();

    void onCleared();
}
