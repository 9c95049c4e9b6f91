package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A frame around a button: a long press anywhere on the frame works as a tap on the button.
 */
public class ButtonFrameLayout extends FrameLayout {
    public final View clickView;

    public ButtonFrameLayout(Context context, View clickView) {
        super(context);
        this.clickView = clickView;
        addView(clickView);
        setOnLongClickListener(new FrameLongClickListener(this, 0));
    }
}
