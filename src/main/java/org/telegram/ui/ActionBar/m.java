package org.telegram.ui.ActionBar;

/**
 * Theme colour look-ups under the short names that the code calls; each reads Theme.
 */
public final class m {
    private m() {
    }

    public static int j0(String key) {
        return Theme.getColor(key);
    }

    public static int r0(String key) {
        return Theme.getColor(key);
    }
}
