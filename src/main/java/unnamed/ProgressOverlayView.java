/*
 * Layout holding one small radial progress indicator that starts fully transparent. RTL flips the
 * gravity value and moves the 2 dp side margin to the other side. getProgressView gives other code
 * access to the private indicator.
 */
package unnamed;

import android.content.Context;

import org.telegram.ui.Components.RadialProgressView;

public final class ProgressOverlayView extends LayoutBase {
    private RadialProgressView progressView;

    public ProgressOverlayView(Context context) {
        super(context);

        // With clipping off, the indicator may draw outside this layout's bounds.
        setClipChildren(false);
        progressView = new RadialProgressView(context, null);
        progressView.setSize(AndroidUtilities.dp(14.0f));
        progressView.setStrokeWidth(2.0f);
        progressView.setAlpha(0.0f);
        progressView.setColor(org.telegram.ui.ActionBar.ThemeHelper.getColor("windowBackgroundWhiteBlueHeader"));
        addView(progressView, LayoutHelper.createFrame(50, 40.0f, (LocaleController.isRTL ? 3 : 5) | 48, LocaleController.isRTL ? 2.0f : 0.0f, 3.0f, LocaleController.isRTL ? 0.0f : 2.0f, 0.0f));
    }

    public static RadialProgressView getProgressView(ProgressOverlayView overlayView) {
        return overlayView.progressView;
    }
}
