package unnamed;

/** Told when a switch changes. */
public interface ToggleCallback {
    void onToggle(boolean checked);
}
