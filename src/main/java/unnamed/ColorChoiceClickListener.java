/*
 * Click listener for a row of ColorOptionView children. It checks the clicked option, unchecks the
 * others and writes the chosen color into element 0 of a shared one-element array. Mode 0 treats
 * the view's tag as an index into TextColorCell.colorsToSave. Mode 1 treats the tag as the color
 * itself.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import org.telegram.ui.Cells.TextColorCell;

public final class ColorChoiceClickListener implements View.OnClickListener {
    public final int mode;
    public final int[] selectedColor;
    public final LinearLayout container;

    // mode == 1
    public ColorChoiceClickListener(int[] currentColor, LinearLayout colorsView) {
        mode = 1;
        selectedColor = currentColor;
        container = colorsView;
    }

    // mode == 0
    public ColorChoiceClickListener(LinearLayout layout, int[] color) {
        mode = 0;
        container = layout;
        selectedColor = color;

    }

    @Override
    public final void onClick(View v) {
        int type = mode;
        int[] array = selectedColor;
        ViewGroup root = container;
        switch (type) {
            case 0 -> {
                int count = root.getChildCount();
                for (int a = 0; a < count; a++) {
                    // The cast assumes every child is a ColorOptionView; mode 1 instead skips
                    // other children.
                    ColorOptionView view = (ColorOptionView) root.getChildAt(a);
                    if (view == v) {
                        view.setChecked(true);
                    } else {
                        view.setChecked(false);
                    }
                }
                // The tag is an index here, e.g. tag 2 stores colorsToSave[2].
                array[0] = TextColorCell.colorsToSave[(int) v.getTag()];
            }
            default -> {
                // The tag is the color value itself and is stored before the options are updated.
                array[0] = (Integer) v.getTag();
                int count = root.getChildCount();
                for (int a = 0; a < count; a++) {
                    View view = root.getChildAt(a);
                    if (view instanceof ColorOptionView) {
                        ((ColorOptionView) view).setChecked(view == v);
                    }
                }
            }
        }
    }
}
