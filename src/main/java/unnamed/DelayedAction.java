package unnamed;

/** An action run later. */
public interface DelayedAction {
    void perform();
}
