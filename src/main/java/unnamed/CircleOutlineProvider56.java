/*
 * Gives a view an oval outline that is always 56 dp wide and 56 dp tall from its top-left corner,
 * whatever the view's real bounds are.
 */
package unnamed;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

public final class CircleOutlineProvider56 extends ViewOutlineProvider {
    final RoundButtonLayout owner;

    public CircleOutlineProvider56(RoundButtonLayout owner) {
        this.owner = owner;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        outline.setOval(0, 0, AndroidUtilities.dp(56.0F), AndroidUtilities.dp(56.0F));
    }
}
