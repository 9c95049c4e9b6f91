package unnamed;

/** A screen's state as the re-focus task reads it. */
public class ViewUtils {
    public Object active;
    public boolean paused;
    public boolean visible;
    public boolean destroyed;
    public Runnable focusRunnable;

    public static Object getActive(ViewUtils v) {
        return v.active;
    }

    public static boolean isPaused(ViewUtils v) {
        return v.paused;
    }

    public static boolean isVisible(ViewUtils v) {
        return v.visible;
    }

    public static boolean isDestroyed(ViewUtils v) {
        return v.destroyed;
    }

    public static Runnable getFocusRunnable(ViewUtils v) {
        return v.focusRunnable;
    }
}
