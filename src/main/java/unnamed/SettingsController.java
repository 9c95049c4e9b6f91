package unnamed;

/** A controller of a settings list; it is never reversed. */
public interface SettingsController {
}
