/*
 * Gives a view a 56 by 56 dp oval outline from its top-left corner, whatever the view's size.
 */
package unnamed;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import org.telegram.ui.FloatingButtonScreen;

public final class OvalOutlineProvider56 extends ViewOutlineProvider {

  final FloatingButtonScreen outer;

    public OvalOutlineProvider56(FloatingButtonScreen screen) {
        this.outer = screen;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        // Both sides go through dp, so the outline scales with screen density.
        outline.setOval(0, 0, AndroidUtilities.dp(56.0F), AndroidUtilities.dp(56.0F));
    }
}
