/*
 * Puts a 200dp square preview, hidden at first, in the centre of the screen. showPreview stops any
 * running animation and shows it. closePreview shrinks it to half size and moves it 100dp down
 * over 200ms, with a ResetAnimationListener built with this screen at the end.
 */
package org.telegram.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.telegram.ui.ActionBar.BaseFragment;

import unnamed.AndroidUtilities;
import unnamed.ResetAnimationListener;

/**
 * Screen that shows a preview over its content and shrinks it away when closed.
 */
public class PreviewScreen extends BaseFragment {
    private View previewView;

    /**
     * Null until createView has run.
     */
    public static View getPreviewView(PreviewScreen screen) {
        return screen.previewView;
    }

    @Override
    public View createView(Context context) {
        FrameLayout frameLayout = new FrameLayout(context);
        previewView = new TextView(context);
        previewView.setBackgroundColor(0xFF4FA9E4);
        previewView.setVisibility(View.GONE);
        frameLayout.addView(previewView, new FrameLayout.LayoutParams(AndroidUtilities.dp(200), AndroidUtilities.dp(200), Gravity.CENTER));
        return fragmentView = frameLayout;
    }

    public void showPreview() {
        // Cancelling leaves scale and translation where the stopped animation left them.
        previewView.animate().cancel();
        previewView.setVisibility(View.VISIBLE);
    }

    public void closePreview() {
        // Does not hide the view itself; it only animates scale and position.
        previewView.animate().scaleX(0.5f).scaleY(0.5f).translationY(AndroidUtilities.dp(100)).setDuration(200).setListener(new ResetAnimationListener(this)).start();
    }
}
