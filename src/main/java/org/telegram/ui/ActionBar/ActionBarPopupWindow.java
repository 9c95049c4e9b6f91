package org.telegram.ui.ActionBar;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

/**
 * A popup menu window; hide closes it.
 */
public class ActionBarPopupWindow extends PopupWindow {

    /** The popup's content: its items one under another on the menu background. */
    public static class ActionBarPopupWindowLayout extends LinearLayout {
        public ActionBarPopupWindowLayout(Context context) {
            super(context);
            setOrientation(VERTICAL);
            setBackgroundColor(Theme.getColor("dialogBackground"));
        }

        private SwipeBack swipeBack;

        /** The menu's pages, added to the layout when first asked for. */
        public SwipeBack getSwipeBack() {
            if (swipeBack == null) {
                addView(swipeBack = new SwipeBack(getContext()));
            }
            return swipeBack;
        }
    }

    /** Pages of a popup menu: the main page and the sub-menus that openPage shows in its place. */
    public static class SwipeBack extends FrameLayout {
        public SwipeBack(Context context) {
            super(context);
        }

        public void openPage(int index) {
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).setVisibility(i == index ? VISIBLE : GONE);
            }
        }
    }

    public ActionBarPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Theme.getColor("dialogBackground")));
    }

    public void hide(boolean animated) {
        super.dismiss();
    }
}
