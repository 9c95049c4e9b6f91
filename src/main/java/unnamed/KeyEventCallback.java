package unnamed;

import android.view.KeyEvent;

/** Told of a key event. */
public interface KeyEventCallback {
    void onKeyEvent(KeyEvent keyEvent);
}
