package org.telegram.ui.ActionBar;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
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
