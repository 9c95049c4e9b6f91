package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/**
 * The indicator bar of a tab: full colour when its container is selected, otherwise faded by the
 * container's weight.
 */
public class IndicatorView extends View {
    private final GravityLinearLayout owner;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public IndicatorView(GravityLinearLayout owner, Context context) {
        super(context);
        this.owner = owner;
        paint.setColor(0xFF4FA9E4);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setAlpha(owner.selected ? 255 : (int) (255 * owner.weight));
        float height = AndroidUtilities.dp(3);
        canvas.drawRoundRect(0, getHeight() - height, getWidth(), getHeight(), height / 2, height / 2, paint);
    }
}
