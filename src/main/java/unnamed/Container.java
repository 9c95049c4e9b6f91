package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/** A layout with an overlay view drawn above its content. */
public class Container extends FrameLayout {
    public View overlayView;

    public Container(Context context) {
        super(context);
    }
}
