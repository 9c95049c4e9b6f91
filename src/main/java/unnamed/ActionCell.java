package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * A service message of a chat (a joined user, a new chat photo): a tap opens the photo in its
 * largest size, or else is handed to the delegate as a cell tap, while the chat allows it.
 */
public class ActionCell extends TextView {
    public final ActionCellDelegate delegate;
    public MediaPhoto photo;

    public ActionCell(Context context, ActionCellDelegate delegate) {
        super(context);
        this.delegate = delegate;
        setOnClickListener(v -> {
            if (!delegate.canInteract()) {
                return;
            }
            if (photo != null && !photo.sizes.isEmpty()) {
                MediaSize largest = photo.sizes.get(0);
                for (MediaSize size : photo.sizes) {
                    largest = size.w > largest.w ? size : largest;
                }
                delegate.onPhotoClick(this, photo, largest);
            } else {
                delegate.onCellClick(this);
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return delegate.onCellTouch(this, event.getX(), event.getY()) || super.onTouchEvent(event);
    }
}
