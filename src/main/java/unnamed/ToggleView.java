package unnamed;

/**
 * What a toggle row does when it is switched.
 */
public abstract class ToggleView {
    /** The one switching mode toggles have. */
    public static final int MODE = 0;
    public boolean toggled;

    public boolean isActive() {
        return toggled;
    }

    /** Switches the toggle on or off (posted as kind 24 to switch it on a turn later). */
    public void setShown(boolean shown, boolean animated) {
        onToggle(shown);
    }

    public void onToggle(boolean toggled) {
        this.toggled = toggled;
    }
}
