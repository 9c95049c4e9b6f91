/*
 * Builds a container that shows a spinner first with the content hidden, then queues a task on the
 * UI thread to run 500 ms later; finishLoading swaps the spinner for the content through the
 * container's switchTo.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.telegram.ui.ActionBar.BaseFragment;

/**
 * A screen that shows a progress spinner for a short while before its content, cross-fading from
 * one to the other.
 */
public class LoadingScreen extends BaseFragment {
    public ProgressBar progressView;
    public TextView contentView;

    @Override
    public View createView(Context context) {
        AnimatedContainer layout = new AnimatedContainer(context);
        contentView = new TextView(context);
        // The content starts hidden, so only the spinner shows until finishLoading.
        contentView.setVisibility(View.GONE);
        layout.addView(contentView);
        progressView = new ProgressBar(context);
        layout.switchTo(progressView);
        AndroidUtilities.runOnUIThread(new DispatchRunnable2(this, 28), 500);
        return fragmentView = layout;
    }

    /**
     * Needs createView to have run first: it reads both views and casts fragmentView to the
     * AnimatedContainer that createView set.
     */
    public static void finishLoading(LoadingScreen screen) {
        screen.progressView.setVisibility(View.GONE);
        screen.contentView.setVisibility(View.VISIBLE);
        ((AnimatedContainer) screen.fragmentView).switchTo(screen.contentView);
    }
}
