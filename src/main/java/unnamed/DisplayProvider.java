package unnamed;

/**
 * Hands the current display to a frame-release delegate, which reads its refresh rate, until
 * released.
 */
public interface DisplayProvider {
    void provideDisplay(SwitchDelegate delegate);

    void release();
}
