package unnamed;

/** Told when a style picker's value changes: the picker, the old value and the new one. */
public interface OptionClickListener {
    void onCameraTypeChanged(SelectorCell hapticView, int index, int cameraType);
}
