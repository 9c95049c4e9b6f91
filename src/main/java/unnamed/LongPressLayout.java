/*
 * A frame that holds a menu view which starts hidden. onLongPress makes the menu visible, and the
 * frame gets a FrameLongClickListener built with selector 2.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A frame whose long press shows its menu.
 */
public class LongPressLayout extends FrameLayout {
    public final View menuView;

    public LongPressLayout(Context context, View menuView) {
        super(context);
        this.menuView = menuView;
        // GONE also keeps the menu from taking space until it is shown.
        menuView.setVisibility(GONE);
        addView(menuView);
        setOnLongClickListener(new FrameLongClickListener(this, 2));
    }

    public static void onLongPress(LongPressLayout layout) {
        layout.menuView.setVisibility(VISIBLE);
    }
}
