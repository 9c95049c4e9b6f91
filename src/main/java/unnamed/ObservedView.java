package unnamed;

import android.content.Context;
import android.widget.TextView;

/**
 * Shows the value last posted with NotificationCenter.observedEvent; it listens only while it is
 * attached to a window.
 */
public class ObservedView extends TextView {

    public ObservedView(Context context) {
        super(context);
        addOnAttachStateChangeListener(new ViewAttachListener(this));
    }

    public void update(Object... args) {
        setText(args.length > 0 ? String.valueOf(args[0]) : "");
    }
}
