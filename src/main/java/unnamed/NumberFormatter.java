package unnamed;

import android.widget.NumberPicker;

/** Gives the text that a number picker shows for one of its values. */
public interface NumberFormatter extends NumberPicker.Formatter {
    String formatValue(int value);

    @Override
    default String format(int value) {
        return formatValue(value);
    }
}
