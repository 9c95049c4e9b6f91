package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;

/** A view that takes key events sent to it. */
public class KeyHandlerView extends View {
    public KeyHandlerView(Context context) {
        super(context);
    }

    public static void handleKeyEvent(KeyHandlerView view, KeyEvent keyEvent) {
        view.dispatchKeyEvent(keyEvent);
    }
}
