package unnamed;

import java.util.ArrayList;
import java.util.Set;

/**
 * Keeps the lifecycle listeners of a screen and tells each of them when it starts, stops or is
 * destroyed.
 */
public final class LifecycleOwner {
    private final Set<LifecycleListener> listeners = (Set<LifecycleListener>) new CallbackDelegate().get();

    public void addListener(LifecycleListener listener) {
        listeners.add(listener);
    }

    public void removeListener(LifecycleListener listener) {
        listeners.remove(listener);
    }

    public void onStart() {
        dispatch(0);
    }

    public void onStop() {
        dispatch(1);
    }

    public void onDestroy() {
        dispatch(2);
    }

    // A listener may remove itself while being told, so a copy is walked.
    private void dispatch(int type) {
        new ArrayList<>(listeners).forEach(new LifecycleDispatcher(this, null, null, type)::dispatch);
    }
}
