/*
 * Adds a hidden banner above the content in the parent's frame. Any thread may call the four
 * public methods, and each posts a ScreenActionRunnable to the UI thread carrying this controller
 * and a code from 0 to 3. The static handle methods make the view changes: show sets Connecting
 * and makes the banner visible, update sets Updating, reset sets Connecting again, and hide
 * removes it from layout. The handlers use bannerView, so createView must have run before any of
 * them executes.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.PanelHostActivity;

import it.owlgram.android.R;

/**
 * A screen with a status banner above its content that any thread may show, update, reset or
 * hide; the change is posted to the UI thread.
 */
public class ScreenController extends PanelHostActivity {
    public TextView bannerView;

    @Override
    public View createView(Context context) {
        // The parent's view must be a FrameLayout, or the cast throws.
        FrameLayout frame = (FrameLayout) super.createView(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        bannerView = new TextView(context);
        bannerView.setBackgroundColor(Theme.getColor("windowBackgroundWhiteBlueHeader"));
        bannerView.setTextColor(Theme.getColor("actionBarDefaultTitle"));
        bannerView.setPadding(AndroidUtilities.dp(16), AndroidUtilities.dp(8), AndroidUtilities.dp(16), AndroidUtilities.dp(8));
        // Hidden until shown, and GONE so it takes no space.
        bannerView.setVisibility(View.GONE);
        layout.addView(bannerView);
        // Index 0 places the layout beneath the frame's other children in drawing order.
        frame.addView(layout, 0);
        return frame;
    }

    public void showBanner() {
        AndroidUtilities.runOnUIThread(new ScreenActionRunnable(this, 0));
    }

    public void updateBanner() {
        AndroidUtilities.runOnUIThread(new ScreenActionRunnable(this, 1));
    }

    public void resetBanner() {
        AndroidUtilities.runOnUIThread(new ScreenActionRunnable(this, 2));
    }

    public void hideBanner() {
        AndroidUtilities.runOnUIThread(new ScreenActionRunnable(this, 3));
    }

    public static void handleShow(ScreenController controller) {
        controller.bannerView.setText(LocaleController.getString(R.string.Connecting));
        controller.bannerView.setVisibility(View.VISIBLE);
    }

    public static void handleUpdate(ScreenController controller) {
        // The text changes but not the visibility; on a hidden banner this has no visible effect,
        // and handleShow overwrites it.
        controller.bannerView.setText(LocaleController.getString(R.string.Updating));
    }

    public static void handleReset(ScreenController controller) {
        controller.bannerView.setText(LocaleController.getString(R.string.Connecting));
    }

    public static void handleHide(ScreenController controller) {
        controller.bannerView.setVisibility(View.GONE);
    }
}
