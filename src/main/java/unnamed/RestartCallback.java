package unnamed;

import android.app.Activity;

import org.telegram.ui.ActionBar.BaseFragment;

/** Bulletin button that restarts the screen's activity so that imported settings take effect. */
public class RestartCallback implements Runnable {
    private final BaseFragment fragment;

    public RestartCallback(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        Activity activity = fragment.getParentActivity();
        if (activity != null) {
            activity.recreate();
        }
    }
}
