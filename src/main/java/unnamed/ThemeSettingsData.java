package unnamed;

/** A theme's settings. */
public class ThemeSettingsData {
    public Object content;
}
