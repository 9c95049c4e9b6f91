package unnamed;

/** The listener of a settings screen, bound to that screen. */
public final class SettingsDelegate {
    public final SettingsScreen outer;

    public SettingsDelegate(SettingsScreen outer) {
        this.outer = outer;
    }
}
