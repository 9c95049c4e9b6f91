package unnamed;

import android.view.View;

/**
 * Ends the busy state of the button that started a sticker set request.
 */
public final class DismissRunnable implements Runnable {
    final View button;

    public DismissRunnable(View button) {
        this.button = button;
    }

    @Override
    public void run() {
        if (button != null) {
            button.setEnabled(true);
        }
    }
}
