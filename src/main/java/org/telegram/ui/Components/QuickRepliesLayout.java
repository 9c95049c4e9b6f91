/*
 * Keeps a list of AdapterItems and rebuilds one TextView row per item each time setItems runs. A
 * row's click and long click each create an ItemClickListener with the layout, the chat screen,
 * the item and a kind of 0 or 1, then pass it the row and its index. fillInput copies an item's
 * text into the chat's input field and puts the cursor at the end. removeItem builds a smaller
 * list and feeds it back through setItems, which also sets the parent panel's open and expanded
 * state.
 */
package org.telegram.ui.Components;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import org.telegram.ui.ReplyScreen;

import unnamed.AdapterItem;
import unnamed.AnimatedPanel;
import unnamed.ItemClickListener;

/**
 * A panel of ready texts above the chat's input field: a tap on a row puts its text into the
 * field, a long press removes the row. Its animated panel opens while it has rows.
 */
public class QuickRepliesLayout extends LinearLayout {
    public final ArrayList<AdapterItem> items = new ArrayList<>();
    private final ReplyScreen chat;

    public QuickRepliesLayout(Context context, ReplyScreen chat) {
        super(context);
        this.chat = chat;
        setOrientation(VERTICAL);
    }

    /**
     * The parent must be an AnimatedPanel, because the cast at the end runs on every call,
     * including calls with an empty list.
     */
    public void setItems(ArrayList<AdapterItem> list) {
        items.clear();
        items.addAll(list);
        removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            AdapterItem item = items.get(i);
            // A final copy of the loop index for the lambdas, since the changing i cannot be
            // captured.
            int position = i;
            TextView row = new TextView(getContext());
            row.setText(item.text);
            row.setOnClickListener(v -> new ItemClickListener(this, chat, item, 0).onItemClick(v, position));
            row.setOnLongClickListener(v -> {
                new ItemClickListener(this, chat, item, 1).onItemClick(v, position);
                return true;
            });
            addView(row);
        }
        ((AnimatedPanel) getParent()).setOpen(!items.isEmpty());
        ((AnimatedPanel) getParent()).setExpanded(!items.isEmpty());
    }

    public static void fillInput(QuickRepliesLayout panel, ReplyScreen chat, AdapterItem item, int position) {
        chat.inputField.setText(item.text);
        chat.inputField.setSelection(item.text.length());
    }

    public static void removeItem(QuickRepliesLayout panel, ReplyScreen chat, AdapterItem item, int position) {
        // The removal works on a copy because setItems clears items before adding; passing items
        // itself would leave it empty. remove drops only the first item equal to the given one.
        ArrayList<AdapterItem> left = new ArrayList<>(panel.items);
        left.remove(item);
        panel.setItems(left);
    }
}
