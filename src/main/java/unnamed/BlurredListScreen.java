package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import org.telegram.ui.ActionBar.ActionBar;
import org.telegram.ui.ActionBar.BaseFragment;

import it.owlgram.android.R;

/**
 * List screen whose content is blurred under the action bar on top and a bar at the bottom; its
 * empty bubble is centred in the clear space between.
 */
public class BlurredListScreen extends BaseFragment {
    private FrameLayout containerView;
    private ContentLayout contentLayout;
    public BubbleView emptyView;

    public static class ContentLayout extends FrameLayout {
        public int blurredViewBottomOffset = AndroidUtilities.dp(48);

        public ContentLayout(Context context) {
            super(context);
        }

        public int getBlurTopOffset() {
            return ActionBar.getBarHeight();
        }
    }

    public static FrameLayout getContainerView(BlurredListScreen screen) {
        return screen.containerView;
    }

    public static ContentLayout getContentLayout(BlurredListScreen screen) {
        return screen.contentLayout;
    }

    @Override
    public View createView(Context context) {
        contentLayout = new ContentLayout(context);
        containerView = contentLayout;
        emptyView = new BubbleView(context);
        emptyView.setText(LocaleController.getString(R.string.NoMessages));
        contentLayout.addView(emptyView, new FrameLayout.LayoutParams(AndroidUtilities.dp(160), AndroidUtilities.dp(60), Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM));
        return fragmentView = contentLayout;
    }

    /** Moves the empty bubble from where it is to the centre of the clear space. */
    public ValueAnimator showEmptyView() {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.addUpdateListener(new TranslateUpdateListener(this, emptyView, emptyView.getTranslationY()));
        animator.setDuration(250);
        animator.start();
        return animator;
    }
}
