package unnamed;

import android.widget.NumberPicker;

/** Names a picker's values: kind 8 by the DC style switch's style names, other kinds by camera type names. */
public final class FormatAction implements NumberPicker.Formatter {
    public final Object target;
    public final int kind;

    public FormatAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public String format(int value) {
        return kind == 8 ? ((DcStyleSwitch) target).styleNames[value] : CameraTypeSelector.TYPE_NAMES[value];
    }
}
