package org.telegram.ui.Components;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.telegram.messenger.MediaController;

import unnamed.AndroidUtilities;
import unnamed.ListScrollCallback;
import unnamed.ScrollingListView;

/**
 * The playlist sheet: a search field over the tracks. Scrolling near the end of the playlist
 * (or its start, when it plays in reverse) asks for more tracks unless a search is typed; when
 * the list stops with its top near the bar, the first row snaps to the top.
 */
public class PlaylistSheet extends Dialog {
    public final EditText searchField;
    public final ScrollingListView listView;
    public final TextView emptyView;
    private int scrollOffsetY;

    public PlaylistSheet(Context context) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        searchField = new EditText(context);
        layout.addView(searchField);
        emptyView = new TextView(context);
        layout.addView(emptyView);
        listView = new ScrollingListView(context);
        listView.setAdapter(new ScrollingListView.Adapter() {
            @Override
            public int getCount() {
                return MediaController.getInstance().playlist.size();
            }

            @Override
            public Object getItem(int position) {
                return MediaController.getInstance().playlist.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = convertView != null ? (TextView) convertView : new TextView(parent.getContext());
                view.setText(MediaController.getInstance().playlist.get(position));
                view.setHeight(AndroidUtilities.dp(48));
                return view;
            }
        });
        listView.setScrollListener(new ListScrollCallback(this));
        layout.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, AndroidUtilities.dp(300)));
        setContentView(layout);
    }

    /** The top of the list's first row in the sheet. */
    public static int getScrollOffsetY(PlaylistSheet sheet) {
        return sheet.scrollOffsetY;
    }

    /** The sheet's top padding. */
    public static int getTopPadding(PlaylistSheet sheet) {
        return AndroidUtilities.dp(6);
    }

    /** The search header's height. */
    public static int getSearchHeaderHeight(PlaylistSheet sheet) {
        return sheet.searchField.getHeight();
    }

    public static ScrollingListView getListView(PlaylistSheet sheet) {
        return sheet.listView;
    }

    /** Takes the list's scroll position. */
    public static void updateScrollOffset(PlaylistSheet sheet) {
        View first = sheet.listView.getChildAt(0);
        sheet.scrollOffsetY = first == null ? 0 : sheet.listView.getTop() + first.getTop();
    }

    /** Whether a search is typed. */
    public static boolean isSearching(PlaylistSheet sheet) {
        return !TextUtils.isEmpty(sheet.searchField.getText());
    }

    /** Shows the empty text while the playlist has no tracks. */
    public void updateEmptyView() {
        emptyView.setVisibility(MediaController.getInstance().playlist.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
