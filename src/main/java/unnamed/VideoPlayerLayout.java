package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Embedded web-video player: the player view, its controls, and an error layout (text plus an
 * "open externally" button) that is gone until the player reports an error.
 */
public class VideoPlayerLayout extends FrameLayout {
    public final View hiddenOnErrorView;
    public final View fadingView;
    public final View secondFadingView;
    public final LinearLayout errorLayout;
    public final TextView errorTextView;
    public final TextView errorButton;
    /** The address that the "open externally" button opens. */
    public String videoUrl;
    public final PlayerErrorCallback errorCallback = new PlayerErrorCallback(this);

    public VideoPlayerLayout(Context context) {
        super(context);
        fadingView = new View(context);
        secondFadingView = new View(context);
        hiddenOnErrorView = new View(context);
        addView(fadingView);
        addView(secondFadingView);
        addView(hiddenOnErrorView);
        errorLayout = new LinearLayout(context);
        errorLayout.setOrientation(LinearLayout.VERTICAL);
        errorTextView = new TextView(context);
        errorButton = new TextView(context);
        errorLayout.addView(errorTextView);
        errorLayout.addView(errorButton);
        errorLayout.setVisibility(View.GONE);
        errorLayout.setAlpha(0.0f);
        addView(errorLayout);
    }

    /** The player reported an error code: the error layout shows it on the UI thread. */
    public void onPlayerError(int code) {
        AndroidUtilities.runOnUIThread(new DispatchRunnable(errorCallback, code, 1));
    }

    public static TextView getErrorButton(VideoPlayerLayout layout) {
        return layout.errorButton;
    }

    public static View getHiddenOnErrorView(VideoPlayerLayout layout) {
        return layout.hiddenOnErrorView;
    }

    public static View getErrorLayout(VideoPlayerLayout layout) {
        return layout.errorLayout;
    }

    public static View getFadingView(VideoPlayerLayout layout) {
        return layout.fadingView;
    }

    public static View getSecondFadingView(VideoPlayerLayout layout) {
        return layout.secondFadingView;
    }

    public static TextView getErrorTextView(VideoPlayerLayout layout) {
        return layout.errorTextView;
    }
}
