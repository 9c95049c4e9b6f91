package unnamed;

/** A fresh, empty state object. */
public class StateHolder {
    public boolean isSet;
    public int state = StateDefaults.DEFAULT_STATE;
    public int currentState;

    /** Takes state as the current one. */
    public void update(boolean animated) {
        currentState = state;
    }

    /** Told of a new state for a holder. */
    public interface StateCallback {
        void onStateChanged(int state);
    }
}
