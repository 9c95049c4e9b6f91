package org.telegram.ui.Components;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import unnamed.FrameLongClickListener;

/**
 * The bar above a chat that shows the playing track or the running call; a long press closes it.
 */
public class FragmentContextView extends FrameLayout {
    public final TextView titleView;

    public FragmentContextView(Context context, CharSequence title) {
        super(context);
        titleView = new TextView(context);
        titleView.setText(title);
        addView(titleView);
        setOnLongClickListener(new FrameLongClickListener(this, 1));
    }

    public static void hide(FragmentContextView view) {
        view.setVisibility(GONE);
    }
}
