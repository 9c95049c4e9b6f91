package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Path;
import android.view.View;
import android.widget.LinearLayout;

import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.Cells.TextColorCell;

import it.owlgram.android.OwlConfig;
import it.owlgram.android.R;

/**
 * Colour picker screen: a swatch of the current colour over the colour grid; a tap on the swatch
 * offers the preset colours.
 */
public class ColorController extends BaseFragment {
    public static final int SOURCE_PRESET = 0;
    public static final int SOURCE_GRID = 3;
    public final Path clipPath = new Path();
    public int currentColor = OwlConfig.getPreferences().getInt("accentColor", 0xFF000000);
    public int colorSource;
    public View swatchView;
    public ColorGridView gridView;

    @Override
    public View createView(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        swatchView = new View(context);
        swatchView.setBackgroundColor(currentColor);
        swatchView.setOnClickListener(v -> showPresets(context));
        layout.addView(swatchView, new LinearLayout.LayoutParams(-1, AndroidUtilities.dp(48)));
        gridView = new ColorGridView(this, context);
        layout.addView(gridView, new LinearLayout.LayoutParams(-1, AndroidUtilities.dp(240)));
        gridView.selectColor(currentColor);
        return fragmentView = layout;
    }

    /** The colour-choice dialog of the preset colours; Save takes the checked one. */
    private void showPresets(Context context) {
        int[] picked = {currentColor};
        LinearLayout colorsView = new LinearLayout(context);
        for (int color : TextColorCell.colorsToSave) {
            ColorOptionView option = new ColorOptionView(context, color);
            option.setTag(color);
            option.setChecked(color == currentColor);
            option.setOnClickListener(new ColorChoiceClickListener(picked, colorsView));
            colorsView.addView(option);
        }
        showDialog(new AlertDialog.Builder(context).setView(colorsView)
                .setPositiveButton(LocaleController.getString(R.string.Save), (dialog, which) -> {
                    applyColor(picked[0], SOURCE_PRESET);
                    gridView.selectColor(picked[0]);
                })
                .setNegativeButton(LocaleController.getString(R.string.Cancel), null).create());
    }

    /** Takes a colour from one of the picker's sources and shows it. */
    public void applyColor(int color, int source) {
        currentColor = color;
        colorSource = source;
        swatchView.setBackgroundColor(color);
    }

    /** The colour taken is kept for the next time the screen opens. */
    @Override
    public void onFragmentDestroy() {
        OwlConfig.putInt("accentColor", currentColor);
        super.onFragmentDestroy();
    }
}
