package unnamed;

import android.content.Context;
import android.graphics.Path;
import android.view.View;
import android.widget.LinearLayout;

import org.telegram.ui.ActionBar.BaseFragment;

/**
 * Colour picker screen: a swatch of the current colour over the colour grid.
 */
public class ColorController extends BaseFragment {
    public static final int SOURCE_GRID = 3;
    public final Path clipPath = new Path();
    public int currentColor = 0xFF000000;
    public int colorSource;
    public View swatchView;
    public ColorGridView gridView;

    @Override
    public View createView(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        swatchView = new View(context);
        swatchView.setBackgroundColor(currentColor);
        layout.addView(swatchView, new LinearLayout.LayoutParams(-1, AndroidUtilities.dp(48)));
        gridView = new ColorGridView(this, context);
        layout.addView(gridView, new LinearLayout.LayoutParams(-1, AndroidUtilities.dp(240)));
        gridView.selectColor(currentColor);
        return fragmentView = layout;
    }

    /** Takes a colour from one of the picker's sources and shows it. */
    public void applyColor(int color, int source) {
        currentColor = color;
        colorSource = source;
        swatchView.setBackgroundColor(color);
    }
}
