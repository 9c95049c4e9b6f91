package unnamed;

import android.view.View;

/** A screen part with a field that takes the keyboard focus. */
public class FocusHolder {
    public View focusView;
}
