package unnamed;

import android.content.Context;
import android.view.View;

import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.Components.FocusRequestView;

/**
 * A screen with one input field that takes the focus a moment after the screen resumes, once
 * its opening has settled.
 */
public class DeferredScreen extends BaseFragment {
    public FocusRequestView inputField;

    @Override
    public View createView(Context context) {
        inputField = new FocusRequestView(context);
        return fragmentView = inputField;
    }

    @Override
    public void onResume() {
        AndroidUtilities.runOnUIThread(new DispatchRunnable2(this, 25), 200);
    }

    public static void onResumeDelayed(DeferredScreen screen) {
        FocusRequestView.requestFocusDelayed(screen.inputField);
    }
}
