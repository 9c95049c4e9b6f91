package org.telegram.ui;

import org.telegram.ui.ActionBar.BaseFragment;

import java.util.ArrayList;

import unnamed.IndexedCallback;

/**
 * Stand-in for a screen that is not in this program: it keeps the action run on the picked items
 * and whether its selection mode stays on.
 */
public class s3 extends BaseFragment {
    /** Runs an action code on items. */
    public static class Actions {
        public ArrayList items;
        public int action;
        public IndexedCallback callback;

        public void v(ArrayList items, int action, Object arg1, Object arg2, IndexedCallback callback, Object arg3) {
            this.items = items;
            this.action = action;
            this.callback = callback;
        }
    }

    public final Actions actions = new Actions();
    public boolean selectionEnabled;

    public Actions m9() {
        return actions;
    }

    public void o9(boolean enabled) {
        selectionEnabled = enabled;
    }
}
