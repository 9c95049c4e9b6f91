package unnamed;

import android.widget.TextView;

import java.util.function.Supplier;

/**
 * A text row that shows what its source gives at the time it is refreshed.
 */
public class RefreshableHolder {
    public final TextView textView;
    public final Supplier<CharSequence> source;

    public RefreshableHolder(TextView textView, Supplier<CharSequence> source) {
        this.textView = textView;
        this.source = source;
    }

    public void refreshLater(long delay) {
        AndroidUtilities.runOnUIThread(new DispatchRunnable2(this, 3), delay);
    }

    public void refresh() {
        textView.setText(source.get());
    }
}
