/*
 * Lets one listener class serve four text fields of an EditorScreen. actionIndex picks the static
 * handler that receives the screen and the IME action code, and that handler's boolean is returned
 * as it is.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

public final class EditorActionDispatcher implements TextView.OnEditorActionListener {
    public final EditorScreen owner;
    public final int actionIndex;

    public EditorActionDispatcher(EditorScreen screen, int i) {
        this.actionIndex = i;
        this.owner = screen;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        switch (this.actionIndex) {
            case 0:
                return EditorScreen.onFirstFieldAction(this.owner, i);
            case 1:
                return EditorScreen.onSecondFieldAction(this.owner, i);
            case 2:
                return EditorScreen.onThirdFieldAction(this.owner, i);
            // Any index other than 0, 1 or 2 lands here. The TextView and KeyEvent are never
            // passed on.
            default:
                return EditorScreen.onFourthFieldAction(this.owner, i);
        }
    }
}
