/*
 * One long-click listener shared by four frame layout types. kind selects the branch, and target
 * is cast to that branch's type, so the kind and layout given at construction must match. Every
 * branch consumes the event by returning true.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import org.telegram.ui.Components.FragmentContextView;

public final class FrameLongClickListener implements View.OnLongClickListener {
    public final int kind;
    public final FrameLayout target;

    public FrameLongClickListener(FrameLayout frameLayout, int i) {
        this.kind = i;
        this.target = frameLayout;
    }

    // Dispatches the long click to the layout type selected by kind.
    @Override
    public final boolean onLongClick(View view) {
        int i = this.kind;
        FrameLayout frameLayout = this.target;
        switch (i) {
            // Kind 0 turns the long press into an ordinary click on the layout's clickView.
            case 0:
                ((ButtonFrameLayout) frameLayout).clickView.callOnClick();
                return true;
            case 1:
                FragmentContextView.hide((FragmentContextView) frameLayout);
                return true;
            case 2:
                LongPressLayout.onLongPress((LongPressLayout) frameLayout);
                return true;
            // Any kind other than 0 to 2 lands here and assumes a LongPressPanel.
            default:
                LongPressPanel.onLongPress((LongPressPanel) frameLayout);
                return true;
        }
    }
}
