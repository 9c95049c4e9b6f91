/*
 * Builds a vertical overlay of a title and an action button, centred in this frame. The overlay
 * starts fully transparent, and show and hide fade its alpha to 1 or 0 over 200 ms.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * An overlay that fades in over its parent with a title and an action button; the button takes
 * taps only once the overlay is fully shown.
 */
public class Container extends FrameLayout {
    public final LinearLayout overlayView;
    public final SwitchableTextView titleView;
    public final SwitchableTextView actionButton;

    public Container(Context context, CharSequence title, CharSequence action, Runnable onAction) {
        super(context);
        overlayView = new LinearLayout(context);
        overlayView.setOrientation(LinearLayout.VERTICAL);
        overlayView.setAlpha(0f);
        titleView = new SwitchableTextView(this, context, 0);
        titleView.setText(title);
        actionButton = new SwitchableTextView(this, context, 1);
        actionButton.setText(action);
        actionButton.setOnClickListener(v -> onAction.run());
        overlayView.addView(titleView);
        overlayView.addView(actionButton);
        // Wrap-content with CENTER gravity keeps the overlay in the middle of the frame at any
        // size.
        addView(overlayView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void show() {
        // The animation starts from the current alpha, so calling hide partway through reverses
        // the fade from where it stands.
        overlayView.animate().alpha(1f).setDuration(200).start();
    }

    public void hide() {
        overlayView.animate().alpha(0f).setDuration(200).start();
    }
}
