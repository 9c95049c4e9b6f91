package unnamed;

import android.view.View;

/** A cell whose icon scales while an action is pending. */
public class ScaleAnimatedCell {
    public Runnable pendingAction;
    public View iconView;
}
