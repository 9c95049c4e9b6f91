/*
 * Builds the member list in a frame, with a scheduled hint at the bottom and an error tooltip at
 * the top. The call object owns the participant list. Its onChanged callback refreshes the
 * adapter, shows any error, then recomputes the title and list top through updateViews. The
 * adapter and the static helpers read call and the views directly, so createView must run before
 * the list draws or any helper is used.
 */
package org.telegram.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.HintTooltipView;

import it.owlgram.android.R;
import unnamed.AndroidUtilities;
import unnamed.ChatCall;
import unnamed.ChatScrollListener;
import unnamed.DelayedHint;
import unnamed.CloseOnBack;
import unnamed.LocaleController;
import unnamed.ScrollingListView;
import unnamed.User;

/**
 * The members of a channel's group call (argument chat_id), loaded a page at a time as the list
 * nears its end. A hint tells how to see more; a load error shows in a tooltip. Both hide when the
 * list is dragged.
 */
public class GroupCallMembersScreen extends BaseFragment {
    public ChatCall call;
    public FrameLayout contentView;
    public ScrollingListView listView;
    public HintTooltipView hintView;
    public HintTooltipView tooltip;
    public ChatScrollListener scrollListener;
    /**
     * Rows are read from call.participants on each request, and item ids are the users' ids.
     */
    private final ScrollingListView.Adapter listAdapter = new ScrollingListView.Adapter() {
        @Override
        public int getCount() {
            return call.participants.size();
        }

        @Override
        public Object getItem(int position) {
            return call.participants.get(position);
        }

        @Override
        public long getItemId(int position) {
            return call.participants.get(position).id;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses the recycled row when it is a TextView, and otherwise makes a new one.
            TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
            User user = call.participants.get(position);
            // Joins first and last name with a space, or uses only the first name when the last is
            // null or empty. For example, Ann and Lee give Ann Lee, and Ann with no last name
            // gives Ann.
            row.setText(user.last_name == null || user.last_name.isEmpty() ? user.first_name : user.first_name + " " + user.last_name);
            row.setTextColor(Theme.getColor("windowBackgroundWhiteBlackText"));
            row.setPadding(AndroidUtilities.dp(16), AndroidUtilities.dp(14), AndroidUtilities.dp(16), AndroidUtilities.dp(14));
            return row;
        }
    };
    /**
     * Top of the first row relative to the list's parent, set only by updateViews.
     */
    private int listTop;

    public GroupCallMembersScreen(Bundle args) {
        super(args);
    }

    public static int getListTop(GroupCallMembersScreen screen) {
        return screen.listTop;
    }

    public static int getTopPadding(GroupCallMembersScreen screen) {
        return screen.listView.getPaddingTop();
    }

    public static ScrollingListView getListView(GroupCallMembersScreen screen) {
        return screen.listView;
    }

    /**
     * Returns the same list view as getListView.
     */
    public static ScrollingListView getLayoutManager(GroupCallMembersScreen screen) {
        return screen.listView;
    }

    public static ScrollingListView.Adapter getListAdapter(GroupCallMembersScreen screen) {
        return screen.listAdapter;
    }

    public static HintTooltipView getHintView(GroupCallMembersScreen screen) {
        return screen.hintView;
    }

    public static HintTooltipView getTooltip(GroupCallMembersScreen screen) {
        return screen.tooltip;
    }

    public static FrameLayout getContentView(GroupCallMembersScreen screen) {
        return screen.contentView;
    }

    /** Shows the member count and where the first row now starts on screen. */
    public static void updateViews(GroupCallMembersScreen screen) {
        View first = screen.listView.getChildAt(0);
        // The first child's offset counts only while position 0 is on screen. For example, a list
        // top of 100 and a first row at 24 give 124; once row 0 scrolls off, the result is 100.
        // With no children the offset is 0.
        screen.listTop = screen.listView.getTop() + (first == null || screen.listView.getFirstVisiblePosition() > 0 ? 0 : first.getTop());
        screen.actionBar.setTitle(LocaleController.formatString("VoipGroupMembersCount", R.string.VoipGroupMembersCount, screen.call.participants.size()));
    }

    @Override
    public View createView(Context context) {
        actionBar.setBackButton(true);
        actionBar.setActionBarMenuOnItemClick(new CloseOnBack(this));
        call = new ChatCall(currentAccount, arguments.getLong("chat_id"));
        contentView = new FrameLayout(context);
        contentView.setBackgroundColor(Theme.getColor("windowBackgroundWhite"));
        listView = new ScrollingListView(context);
        // The 8dp top padding, with clipToPadding off, lets rows scroll through the padded strip
        // instead of being cut at it.
        listView.setPadding(0, AndroidUtilities.dp(8), 0, 0);
        listView.setClipToPadding(false);
        listView.setAdapter(listAdapter);
        listView.setScrollListener(scrollListener = new ChatScrollListener(this));
        contentView.addView(listView);
        hintView = new HintTooltipView(context);
        new DelayedHint(hintView, LocaleController.getString(R.string.VoipGroupScrollHint)).schedule(1000);
        contentView.addView(hintView, new FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        tooltip = new HintTooltipView(context);
        contentView.addView(tooltip, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        // This is set before loadMembers so the first load's result already reaches the callback.
        // The error tooltip is given 3000 as its showing time, and updateViews runs only after the
        // adapter has been told about the new rows.
        call.onChanged = () -> {
            listAdapter.notifyDataSetChanged();
            if (call.error != null) {
                tooltip.showFor(call.error, 3000);
            }
            updateViews(this);
        };
        call.loadMembers(true);
        return fragmentView = contentView;
    }
}
