package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.View;

/**
 * Page of the wallpaper preview: draws the background from the colours that its source supplies.
 */
public class PreviewPage extends View {
    public final WallpaperPreviewScreen this$0;
    public final WallpaperColorSource colors;
    private final Paint paint = new Paint();

    public PreviewPage(WallpaperPreviewScreen screen, Context context) {
        super(context);
        this$0 = screen;
        colors = new WallpaperColors(this);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int color2 = colors.getColor2();
        if (color2 == 0) {
            paint.setShader(null);
            paint.setColor(colors.getColor1());
        } else {
            paint.setShader(new LinearGradient(0, 0, 0, getMeasuredHeight(), colors.getColor1(), color2, Shader.TileMode.CLAMP));
        }
        canvas.drawRect(0, 0, getMeasuredWidth(), getMeasuredHeight(), paint);
    }
}
