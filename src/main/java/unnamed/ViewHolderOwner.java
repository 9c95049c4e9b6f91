/*
 * List adapter over the screen's messages list. Count, items and ids all read that list live, so
 * the list must change before the adapter is told to refresh. getView reuses a recycled
 * MessageCell when one is passed, binds the message to it, and hangs a pre-draw listener on the
 * cell that receives this adapter, the cell, the message and an animate flag.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import org.telegram.ui.Cells.MessageCell;
import org.telegram.ui.MessageSelectionScreen;

/**
 * The rows of a message list: a cell per message, whose check box follows the selection once laid out.
 */
public class ViewHolderOwner extends BaseAdapter {
    public final MessageSelectionScreen this$0;

    public ViewHolderOwner(MessageSelectionScreen screen) {
        this$0 = screen;
    }

    @Override
    public int getCount() {
        return this$0.messages.size();
    }

    @Override
    public MessageObject getItem(int position) {
        return this$0.messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are the message ids, so a row keeps its id when messages shift position.
        return getItem(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MessageCell cell = convertView != null ? (MessageCell) convertView : new MessageCell(parent.getContext());
        // Read before setMessage, so messageObject is still the recycled cell's old message;
        // animate only when the same message is bound again, never for a new cell.
        boolean animated = convertView != null && cell.messageObject == getItem(position);
        cell.setMessage(getItem(position));
        // A fresh listener is added on each bind, carrying the flag computed above.
        cell.getViewTreeObserver().addOnPreDrawListener(new CellPreDrawListener(this, cell, getItem(position), animated));
        return cell;
    }
}
