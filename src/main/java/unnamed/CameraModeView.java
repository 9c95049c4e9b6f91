/*
 * Camera mode button: a RelativeLayout holding one full-size, clickable ImageView whose bitmap is
 * painted by createIcon from the mode and the showCutout flag. setCutoutVisible changes that flag,
 * then either repaints the bitmap at once or starts a ValueAnimator whose listeners carry on from
 * there. Progress runs from 0 to 2, and a new animation resumes from the mirror of the old
 * progress.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import it.owlgram.android.R;

public abstract class CameraModeView extends RelativeLayout {
    public static final int DEFAULT_MODE = 0;
    public final ImageView imageView;
    /**
     * Selects the drawable in createIcon. The constructor sets it before its first createIcon
     * call.
     */
    public final int mode;
    /**
     * Read by createIcon, so it must be set before the bitmap is repainted, as setCutoutVisible
     * does.
     */
    public boolean showCutout = false;

    public ValueAnimator animator;
    public boolean animating = false;
    /**
     * Animation position in the range 0 to 2. It seeds the start value of the next animation.
     */
    public float progress = 0;

    public CameraModeView(Context context, int mode) {
        super(context);
        this.mode = mode;

        imageView = new ImageView(context);
        imageView.setClickable(true);
        imageView.setOnTouchListener(new ViewTouchListener(this, 6));
        // The field initializer has already set showCutout to false, so the first icon never has a
        // cutout.
        imageView.setImageBitmap(createIcon());

        LayoutParams imageLayout = new LayoutParams(-1, -1);
        imageLayout.addRule(CENTER_IN_PARENT);
        imageView.setLayoutParams(imageLayout);
        addView(imageView);
    }

    /**
     * Paints a fresh square bitmap that is 50dp on each side. For example, at 150 px the icon
     * takes 60 percent, so half is 90 and offset is 75 - 45 = 30, and the bounds run from 30 to
     * 120.
     */
    public final Bitmap createIcon() {
        int size = AndroidUtilities.dp(50);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        // Modes 1 to 4 each pick their own drawable. Mode 0 and any other value fall to the
        // default camera drawable.
        Drawable drawable = getResources().getDrawable(switch (mode) {
            default -> R.drawable.round_photo_camera_black;
            case 1 -> R.drawable.round_bedtime_black;
            case 2 -> R.drawable.round_hdr_on_black;
            case 3 -> R.drawable.round_auto_fix_high_black;
            case 4 -> R.drawable.round_landscape_black;
        });
        drawable.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
        int half = 60 * size / 100;
        int offset = (size / 2) - (half / 2);
        drawable.setBounds(offset, offset, offset + half, offset + half);
        drawable.draw(canvas);

        // SRC_OUT keeps the paint only where the canvas is empty, so the disc (diameter 80
        // percent, radius 60 px at a 150 px size) comes out white and punches the icon shape out
        // of it.
        if (showCutout) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.WHITE);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
            int radius = 80 * size / 100;
            canvas.drawCircle(size / 2, size / 2, radius / 2, paint);
        }
        return bitmap;
    }

    public final void setCutoutVisible(boolean visible, boolean animated) {
        showCutout = visible;
        ImageView iv = imageView;
        // Without animation the new flag takes effect at once through a repaint.
        if (!animated) {
            iv.setImageBitmap(createIcon());
        } else {
            // With no earlier animator it starts at 0. Otherwise it resumes from 2 minus the old
            // progress: for example, 0.5 becomes 1.5.
            progress = animator != null ? (2f - progress) : 0f;
            animating = false;

            if (animator != null) {
                animator.cancel();
            }
            iv.animate().setListener(null).cancel();
            final float val = progress;
            animator = ValueAnimator.ofFloat(val, 2f);
            animator.addUpdateListener(new AnimationUpdateListener(this, 2));
            animator.addListener(new AnimationStateListener(this, 1));
            // Duration scales with the distance left: starting at 0 gives 300 ms, and starting at
            // 1.5 gives (0.5 / 2) * 300 = 75 ms.
            animator.setDuration(Math.round(((2f - val) / 2f)  * 300f));
            animator.setInterpolator(Easing.DEFAULT);
            animator.start();
        }
    }
}
