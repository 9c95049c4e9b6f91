package unnamed;

import android.graphics.Rect;

import android.content.Context;
import android.view.View;

/** The view that shows a camera preview. */
public class PreviewView extends View {
    public PreviewView(Context context) {
        super(context);
    }

    /** Space kept free around the drawing. */
    public final Rect padding = new Rect();
}
