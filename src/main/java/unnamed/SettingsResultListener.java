package unnamed;

/** Told the outcome of a location-settings check. */
public interface SettingsResultListener {
    void onSettingsResult(TaskState task);
}
