package org.telegram.ui.Components;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;

import org.telegram.ui.ActionBar.Theme;

import unnamed.ResourcesProvider;

/**
 * The placeholder avatar: a solid colour, with a white disk where its letters would be, as
 * large as they would be.
 */
public class AvatarDrawable extends ColorDrawable {
    public int textSize;
    private final Paint letterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AvatarDrawable(ResourcesProvider resourcesProvider) {
        super(Theme.getColor("avatar_backgroundBlue"));
    }

    public void setTextSize(int size) {
        textSize = size;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        letterPaint.setColor(0xffffffff);
        canvas.drawCircle(getBounds().exactCenterX(), getBounds().exactCenterY(), textSize / 2f, letterPaint);
    }
}
