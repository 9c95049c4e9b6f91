package unnamed;

/** Told which entry of a settings picker was chosen. */
public interface ItemSelectedListener {
    void onSettingChanged(int index);
}
