package unnamed;

import android.content.Context;
import android.widget.TextView;

/** A row of a choice dialog, holding the value it stands for. */
public class ChoiceCell extends TextView {
    private final int value;

    public ChoiceCell(Context context, String text, int value) {
        super(context);
        this.value = value;
        setText(text);
    }

    public int getValue() {
        return value;
    }
}
