/*
 * Routes a TextView editor action to one of seven static ActionHost handlers, chosen by the kind
 * fixed at construction. Kinds 0 to 3 pass only the action id, and the other kinds also pass the
 * TextView. No handler receives the KeyEvent.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

public final class EditorActionAdapter implements TextView.OnEditorActionListener {
    public final ActionHost owner;

    public final int kind;

    public EditorActionAdapter(ActionHost sendView, int i) {
        this.kind = i;
        this.owner = sendView;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        ActionHost sendView = owner;
        // Kind 6 and any unlisted value, including a negative one, fall to the seventh handler.
        switch (kind) {
            case 0:
                return ActionHost.onFirstEditorAction(sendView, i);
            case 1:
                return ActionHost.onSecondEditorAction(sendView, i);
            case 2:
                return ActionHost.onThirdEditorAction(sendView, i);
            case 3:
                return ActionHost.onFourthEditorAction(sendView, i);
            case 4:
                return ActionHost.onFifthEditorAction(sendView, textView, i);
            case 5:
                return ActionHost.onSixthEditorAction(sendView, textView, i);
            default:
                return ActionHost.onSeventhEditorAction(sendView, textView, i);
        }
    }
}
