/*
 * Helpers for tests that tap through the activity's fragment stack. They find views by exact text,
 * click them, and run the main looper so that a click's queued work is done before the next check.
 */
package unnamed;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.telegram.ui.ActionBar.BaseFragment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Base of the screen tests: checks and taps on the screens of LaunchActivity's stack.
 */
public abstract class ScreenTest extends NetTestBase {

    protected boolean isOpen(BaseFragment fragment) {
        return activity.actionBarLayout.fragmentsStack.contains(fragment);
    }

    /**
     * Runs every task queued on the main looper; each tapping helper calls it so that the effects
     * are visible when it returns.
     */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void tapBack(BaseFragment fragment) {
        fragment.getActionBar().getBackButton().performClick();
        idle();
    }

    protected static void tapMenu(BaseFragment fragment, String text) {
        View item = find(fragment.getActionBar(), text);
        assertTrue("no menu item " + text, item != null);
        item.performClick();
        idle();
    }

    /**
     * The cast fails if the newest dialog is not an AlertDialog.
     */
    protected static AlertDialog latestAlert() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    protected static void confirmAlert() {
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * Searches depth-first and returns the first TextView whose characters equal the string,
     * ignoring spans, or null if there is none.
     */
    protected static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
