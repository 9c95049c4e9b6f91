package unnamed;

/** The state a holder has before anything is reported. */
public final class StateDefaults {
    public static final int DEFAULT_STATE = 0;
}
