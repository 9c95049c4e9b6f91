/*
 * Holds the message list it was given, without copying it, plus a selection. The long press, and
 * the tap while anything is picked, both go through toggle. Toggle flips the message at that
 * position, updates the count bar and redraws the rows.
 */
package org.telegram.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import java.util.ArrayList;

import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.Components.AttachPanelView;

import unnamed.MessageObject;
import unnamed.MessageSelection;
import unnamed.MessageTarget;
import unnamed.ViewHolderOwner;

/**
 * A list of a chat's messages: a long press starts selection mode, in which a tap picks or drops a
 * message; a bar counts the picked ones.
 */
public class MessageSelectionScreen extends BaseFragment {
    public final ArrayList<MessageObject> messages;
    public ListView listView;
    public AttachPanelView countView;
    private final MessageSelection selection = new MessageSelection();
    private final MessageTarget target = new MessageTarget();
    private ViewHolderOwner adapter;

    public MessageSelectionScreen(ArrayList<MessageObject> messages) {
        this.messages = messages;
    }

    @Override
    public View createView(Context context) {
        listView = new ListView(context);
        listView.setAdapter(adapter = new ViewHolderOwner(this));
        listView.setOnItemLongClickListener((parent, view, position, id) -> {
            toggle(position);
            // Returning true consumes the long press so no item click follows it.
            return true;
        });
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // Taps pick only in selection mode, so once the last pick is dropped, taps do nothing
            // until another long press.
            if (selection.hasSelection()) {
                toggle(position);
            }
        });
        FrameLayout layout = new FrameLayout(context);
        layout.addView(listView);
        countView = new AttachPanelView(context);
        layout.addView(countView, new FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        return fragmentView = layout;
    }

    private void toggle(int position) {
        // For example, picking two messages and then toggling one of them again sets the count to
        // 1.
        selection.toggle(messages.get(position));
        countView.setSelectedCount(selection.size());
        adapter.notifyDataSetChanged();
    }

    public static MessageSelection getSelection(MessageSelectionScreen screen) {
        return screen.selection;
    }

    public static MessageTarget getTarget(MessageSelectionScreen screen) {
        return screen.target;
    }
}
