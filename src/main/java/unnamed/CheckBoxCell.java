package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.widget.CheckBox;

import java.util.ArrayList;

/** Settings row with a check box; a disabled row is dimmed. */
public class CheckBoxCell extends CheckBox {
    public CheckBoxCell(Context context) {
        super(context);
    }

    /** Sets the enabled state and adds the dimming animation to animators, which the caller runs. */
    public void setEnabled(ArrayList<Animator> animators, boolean enabled) {
        super.setEnabled(enabled);
        animators.add(ObjectAnimator.ofFloat(this, ALPHA, enabled ? 1.0f : 0.5f));
    }
}
