package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/**
 * An emoji drawn at a horizontal offset, its size following the view's height.
 */
public class AnimatedEmojiBase extends View {
    public int animatedEmojiOffsetX;
    public String emoji = "";
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AnimatedEmojiBase(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setTextSize(getHeight() * 0.8f);
        canvas.drawText(emoji, animatedEmojiOffsetX, getHeight() * 0.8f, paint);
    }
}
