package unnamed;

/** Told that the setting of a row changed to a value. */
public interface SettingCallback {
    void onSettingChanged(int settingRow, int value);
}
