/*
 * Builds the bar shown at the top of each BaseFragment screen: a horizontal row holding a back
 * button, a title that takes the leftover width, and a strip of menu buttons on the right. The
 * back button and every menu item send their click through onItemClick to the single ClickListener
 * set by setActionBarMenuOnItemClick. BaseFragment.buildScreen creates the bar, decides whether
 * the back button shows, and installs a default listener; a screen's createView may then add items
 * and replace that listener.
 */
package org.telegram.ui.ActionBar;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import it.owlgram.android.R;
import unnamed.AndroidUtilities;
import unnamed.ClickListener;
import unnamed.LocaleController;

/**
 * The bar at the top of a screen: back button, title and menu items. A tap on the back button
 * reports id -1 to the listener, a tap on a menu item reports the item's id.
 */
public class ActionBar extends FrameLayout {
    /**
     * Hidden (GONE) until setBackButton(true), so a bar on the first screen takes no room for it.
     */
    private final TextView backButton;
    private final TextView titleTextView;
    private final LinearLayout menu;
    private ClickListener actionBarMenuOnItemClick;

    public ActionBar(Context context) {
        super(context);
        setBackgroundColor(Theme.getColor("actionBarDefault"));
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        // The row fills the whole bar; the bar's height comes from the parent, which BaseFragment
        // sets to getBarHeight().
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        backButton = createButton(context, LocaleController.getString(R.string.Back));
        backButton.setVisibility(GONE);
        // The back button uses the reserved id -1, so a listener must not give a menu item that id
        // or the two taps cannot be told apart.
        backButton.setOnClickListener(v -> onItemClick(-1));
        row.addView(backButton, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));

        titleTextView = new TextView(context);
        titleTextView.setTextColor(Theme.getColor("actionBarDefaultTitle"));
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
        titleTextView.setTypeface(Typeface.DEFAULT_BOLD);
        titleTextView.setSingleLine(true);
        titleTextView.setPadding(AndroidUtilities.dp(16), 0, AndroidUtilities.dp(16), 0);
        // Width 0 with weight 1 gives the title all width the back button and menu leave free,
        // which pushes the menu to the right edge.
        row.addView(titleTextView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        menu = new LinearLayout(context);
        row.addView(menu, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * 56dp converted to pixels for the current screen density, so the value differs from device to
     * device.
     */
    public static int getBarHeight() {
        return AndroidUtilities.dp(56);
    }

    private TextView createButton(Context context, CharSequence text) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(Theme.getColor("actionBarDefaultTitle"));
        button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        button.setGravity(Gravity.CENTER);
        button.setPadding(AndroidUtilities.dp(14), 0, AndroidUtilities.dp(14), 0);
        // Only the pressed state gets the selector colour; at rest the button shows the bar's
        // background.
        button.setBackground(Theme.createSelectorDrawable(Theme.getColor("actionBarDefaultSelector"), 0, 0));
        return button;
    }

    /**
     * Before any listener is set, taps are dropped.
     */
    private void onItemClick(int id) {
        if (actionBarMenuOnItemClick != null) {
            actionBarMenuOnItemClick.onItemClick(id);
        }
    }

    public void setActionBarMenuOnItemClick(ClickListener listener) {
        // Replaces any earlier listener; only one receives clicks.
        actionBarMenuOnItemClick = listener;
    }

    public void setTitle(CharSequence title) {
        titleTextView.setText(title);
    }

    public void setBackButton(boolean visible) {
        backButton.setVisibility(visible ? VISIBLE : GONE);
    }

    public TextView getBackButton() {
        return backButton;
    }

    /**
     * Items line up in the order added. Two items with the same id both report that id.
     */
    public TextView addMenuItem(int id, CharSequence text) {
        TextView item = createButton(getContext(), text);
        item.setOnClickListener(v -> onItemClick(id));
        menu.addView(item, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        return item;
    }
}
