package unnamed;

import android.widget.PopupWindow;

/** Holds the popup window a screen has open, or null. */
public class PopupController {
    public PopupWindow popupWindow;
}
