package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * A preview of messages, as quoted before they are sent on: its service messages show but do
 * nothing.
 */
public class MessagePreviewContainer extends LinearLayout {
    private final EmptyActionCellDelegate delegate = new EmptyActionCellDelegate(this);

    public MessagePreviewContainer(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public ActionCell addAction(CharSequence text, MediaPhoto photo) {
        ActionCell cell = new ActionCell(getContext(), delegate);
        cell.setText(text);
        cell.photo = photo;
        addView(cell);
        return cell;
    }
}
