package unnamed;

/**
 * What a toggle row does when it is switched.
 */
public abstract class ToggleView {
    public boolean toggled;

    public boolean isActive() {
        return toggled;
    }

    public void onToggle(boolean toggled) {
        this.toggled = toggled;
    }
}
