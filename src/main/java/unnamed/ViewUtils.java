package unnamed;

/**
 * A view of one account whose weight setting follows the chosen preset.
 */
public class ViewUtils {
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
