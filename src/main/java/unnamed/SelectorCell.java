package unnamed;

import android.content.Context;
import android.widget.NumberPicker;

/** A picker over a range of values; setting a value can tell the listener the old and new one. */
public class SelectorCell extends NumberPicker {
    private OptionClickListener listener;

    public SelectorCell(Context context) {
        super(context);
    }

    public void setWrapping(boolean wrapping) {
        setWrapSelectorWheel(wrapping);
    }

    /** Shows the values again through the formatter. */
    public void refreshItems() {
        invalidate();
    }

    public void setOnValueChangedListener(OptionClickListener listener) {
        this.listener = listener;
        setOnValueChangedListener((OnValueChangeListener) (picker, oldValue, newValue) -> listener.onCameraTypeChanged(this, oldValue, newValue));
    }

    public void setValue(int value, boolean notify) {
        int oldValue = getValue();
        setValue(value);
        if (notify && listener != null && oldValue != getValue()) {
            listener.onCameraTypeChanged(this, oldValue, getValue());
        }
    }
}
