/*
 * Builds a frame that holds a content frame and, stacked over it, a translucent "please wait"
 * text. setBusy shows or hides that cover, and TouchBlocker receives the touches that reach it
 * while it is shown.
 */
package unnamed;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.telegram.ui.ActionBar.BaseFragment;

import it.owlgram.android.R;

/**
 * A screen whose content is covered while it is busy; the cover takes every touch so that nothing
 * under it can be used.
 */
public class OverlayHost extends BaseFragment {
    public FrameLayout contentView;
    public TextView overlayView;

    @Override
    public View createView(Context context) {
        FrameLayout layout = new FrameLayout(context);
        contentView = new FrameLayout(context);
        layout.addView(contentView);
        overlayView = new TextView(context);
        overlayView.setText(LocaleController.getString(R.string.PleaseWait));
        overlayView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        overlayView.setTextColor(0xffffffff);
        overlayView.setGravity(Gravity.CENTER);
        overlayView.setBackgroundColor(0x99000000);
        // The cover starts hidden, so the content can be used until setBusy(true) is called.
        overlayView.setVisibility(View.GONE);
        overlayView.setOnTouchListener(new TouchBlocker(this));
        // The cover is added after contentView so that it is drawn above it.
        layout.addView(overlayView);
        return fragmentView = layout;
    }

    /**
     * This must be called only after createView, because overlayView is null before then.
     */
    public void setBusy(boolean busy) {
        overlayView.setVisibility(busy ? View.VISIBLE : View.GONE);
    }
}
