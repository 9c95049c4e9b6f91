package unnamed;

/** Something running that can be stopped. */
public interface Stoppable {
    void stop();
}
