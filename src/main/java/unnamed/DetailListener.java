package unnamed;

/** Gets the app update's install state and download progress for the update screen. */
public interface DetailListener {
    void refreshInstallState();

    void onSampleProgress(long loaded, int percent, long total);

    void release();
}
