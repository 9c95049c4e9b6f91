package unnamed;

/** Something switched on and off. */
public interface ToggleController {
    Object monitor = new Object();

    void setActive(boolean active);
}
