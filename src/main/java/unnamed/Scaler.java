/*
 * Horizontal row of equal-width, centred text buttons, one for each label. A tap first starts that
 * button's bounce and then passes the button to the shared click listener. bounce shrinks the
 * button to 0.8 scale in 100 ms and attaches a ScaleUpListener carrying this scaler and the
 * button's index. getViews exposes the button array.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of buttons; a tapped one shrinks a little and springs back.
 */
public class Scaler extends LinearLayout {
    private final View[] views;

    public Scaler(Context context, String[] labels, View.OnClickListener onClick) {
        super(context);
        views = new View[labels.length];
        for (int i = 0; i < labels.length; i++) {
            // The lambda needs an effectively final copy of the loop index.
            final int num = i;
            TextView button = new TextView(context);
            button.setText(labels[i]);
            button.setGravity(Gravity.CENTER);
            button.setPadding(AndroidUtilities.dp(16), AndroidUtilities.dp(12), AndroidUtilities.dp(16), AndroidUtilities.dp(12));
            button.setOnClickListener(v -> {
                bounce(num);
                onClick.onClick(v);
            });
            // Zero width with weight 1 splits the row evenly, e.g. three labels each get a third.
            addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            views[i] = button;
        }
    }

    public void bounce(int num) {
        AnimatorSet set = new AnimatorSet();
        // With one value, each animator runs from the view's current scale to 0.8.
        set.playTogether(ObjectAnimator.ofFloat(views[num], View.SCALE_X, 0.8f), ObjectAnimator.ofFloat(views[num], View.SCALE_Y, 0.8f));
        set.setDuration(100);
        set.addListener(new ScaleUpListener(this, num));
        set.start();
    }

    public static View[] getViews(Scaler scaler) {
        return scaler.views;
    }
}
