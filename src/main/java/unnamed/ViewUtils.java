package unnamed;

/**
 * A screen's state as the re-focus task reads it, and a view of one account whose weight setting
 * follows the chosen preset.
 */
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

    /** Which preset is chosen; none while playlistListener is null. */
    public static final class State {
        public WeightPreset playlistListener;
    }

    /** The settings the view shows. */
    public static final class Settings {
        public float weight;
    }

    private final int account;
    private final State state = new State();
    private final Settings settings = new Settings();
    /** The settings last applied to the view. */
    public Settings applied;
    /** The weight setting of the chosen preset. */
    public final WeightDelegate weight = new ParcelAdapter(this, 0);

    public ViewUtils() {
        this(0);
    }

    public ViewUtils(int account) {
        this.account = account;
    }

    public static int getAccount(ViewUtils viewUtils) {
        return viewUtils.account;
    }

    public static State getState(ViewUtils viewUtils) {
        return viewUtils.state;
    }

    public static Settings getSettings(ViewUtils viewUtils) {
        return viewUtils.settings;
    }

    public void applySettings(Settings settings) {
        applied = settings;
    }
}
