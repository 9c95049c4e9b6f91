package unnamed;

/** A layout pass waiting for its view. */
public class PendingLayout {
    public Target view;

    /** A view that refreshes itself. */
    public interface Target {
        void refresh(boolean a, boolean b, boolean c, boolean d);
    }
}
