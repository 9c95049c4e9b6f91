package unnamed;

/** A screen that can be closed. */
public interface ClosableFragment {
    void close(boolean animated);
}
