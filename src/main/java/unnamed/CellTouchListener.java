package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * The touches of a contact row's top view: lifting the finger tells the row's delegate. The touch
 * goes on to the view, which shows its pressed state.
 */
public final class CellTouchListener implements View.OnTouchListener {
    public final int mode;
    public final ContactCell cell;
    public final TextView view;

    public CellTouchListener(int mode, ContactCell cell, TextView view) {
        this.mode = mode;
        this.cell = cell;
        this.view = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && cell.actionListener != null) {
            cell.actionListener.didPressed(cell);
        }
        return false;
    }
}
