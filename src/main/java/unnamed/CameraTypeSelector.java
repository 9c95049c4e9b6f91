/*
 * Builds a horizontal settings row: a coloured preview that fills the free width and, beside it, a
 * wrapping number picker over the type indices. The picker starts at the saved camera type, and
 * both its formatter and its change listener are handed this selector.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import it.owlgram.android.OwlConfig;

/** Settings row: a preview next to a wrapping picker over the camera types. */
public final class CameraTypeSelector extends LinearLayout {
    public static final String[] TYPE_NAMES = {"Default", "System camera", "CameraX"};
    /**
     * Taken from the name array, so adding a name also widens the picker's range, which runs 0 to
     * TYPE_COUNT - 1.
     */
    public static final int TYPE_COUNT = TYPE_NAMES.length;
    public final CameraTypeListener listener;
    public final SelectorCell picker;

    public CameraTypeSelector(CameraTypeListener listener, Context context) {
        super(context);
        this.listener = listener;
        ImageView preview = new ImageView(context);
        preview.setBackgroundColor(0xff4a90d9);
        // Width 0 with weight 1 makes the preview take whatever width the 132-wide picker leaves.
        preview.setLayoutParams(new LayoutParams(0, -1, 1.0f));
        addView(preview);
        picker = new SelectorCell(context);
        picker.setWrapping(true);
        picker.setMinValue(0);
        picker.setMaxValue(TYPE_COUNT - 1);
        picker.setFormatter(new FormatAction(this, 24));
        picker.setOnValueChangedListener(new TaskDispatcher(24, this, preview));
        picker.setValue(OwlConfig.cameraType, false);
        addView(picker, ObjectUtils2.createLinear(132, -1, 5, 21, 0, 21, 0));
    }
}
