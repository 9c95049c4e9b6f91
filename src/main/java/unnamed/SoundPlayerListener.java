package unnamed;

/**
 * A step of the app-update check: told of an available update (onUpdateAvailable) or of why
 * there is none (onError).
 */
public interface SoundPlayerListener {
    void onUpdateAvailable(ProgressEvent event);

    void onError(Exception e);
}
