package unnamed;

import org.telegram.ui.Components.EditTextBoldCursor;

/**
 * Told when a search field gets focus, when its text changes and when it is cleared.
 */
public abstract class BaseCallback {
    public void onFocus() {
    }

    public void onTextChanged(EditTextBoldCursor editText) {
    }

    public void onClear() {
    }
}
