package unnamed;

import android.content.Context;
import android.view.View;

/** A slider over [minValue, maxValue]; its listener is told values the user picks. */
public class ValueSlider extends View {
    public float minValue;
    public float maxValue;
    public float value;
    public ValueListener listener;
    public final Progress progressBar = new Progress();
    /** Takes the bar's progress changes and gives the spoken value. */
    public final ProgressDelegate delegate = new SegmentTree(null, this);

    public ValueSlider(Context context) {
        super(context);
    }

    /** The slider's position, 0 to 1. */
    public static final class Progress {
        public float progress;

        public float getProgress() {
            return progress;
        }
    }
}
