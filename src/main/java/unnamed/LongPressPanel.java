package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * A panel that a long press expands to its full height, and a second one folds it to 40dp.
 */
public class LongPressPanel extends FrameLayout {
    public boolean expanded;

    public LongPressPanel(Context context) {
        super(context);
        setOnLongClickListener(new FrameLongClickListener(this, 3));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, expanded ? heightMeasureSpec : MeasureSpec.makeMeasureSpec(AndroidUtilities.dp(40), MeasureSpec.AT_MOST));
    }

    public static void onLongPress(LongPressPanel panel) {
        panel.expanded = !panel.expanded;
        panel.requestLayout();
    }
}
