package unnamed;

import java.util.ArrayList;

/**
 * A spring animation that tells its end listeners whether it settled or was cancelled.
 */
public class SpringMotion extends FloatAnimation {
    private final ArrayList<SpringEndCallback> endListeners = new ArrayList<>();

    public SpringMotion(float value) {
        super(value);
    }

    public SpringMotion addEndListener(SpringEndCallback listener) {
        endListeners.add(listener);
        return this;
    }

    @Override
    void end(boolean canceled) {
        super.end(canceled);
        for (SpringEndCallback listener : new ArrayList<>(endListeners)) {
            listener.onAnimationEnd(this, canceled, value, velocity);
        }
    }
}
