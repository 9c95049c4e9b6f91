/*
 * Draws a rounded outline with the owner's shared stroke paint, recoloured to this preview's
 * colour on each draw, with a corner radius read from the current style at draw time.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.ImageView;

/** A DC bubble drawn in the chosen style: round for style 1, square-cornered for style 2. */
public final class DcStylePreview extends ImageView {
    public final DcStyleSwitch owner;
    public final int color;

    public DcStylePreview(DcStyleSwitch owner, Context context, int color) {
        super(context);
        this.owner = owner;
        this.color = color;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        owner.strokePaint.setColor(color);
        float radius = AndroidUtilities.dp(DcStyleSwitch.getDcStyleType() == 1 ? 16 : 4);
        // Insets the shared rect 21dp on the left, 8dp on the right and 30dp at top and bottom; a
        // 100dp-wide view gets an outline 71dp wide.
        AndroidUtilities.rect.set(AndroidUtilities.dp(21), AndroidUtilities.dp(30), getMeasuredWidth() - AndroidUtilities.dp(8), getMeasuredHeight() - AndroidUtilities.dp(30));
        canvas.drawRoundRect(AndroidUtilities.rect, radius, radius, owner.strokePaint);
    }
}
