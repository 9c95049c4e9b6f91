/*
 * Gives a view an oval outline that is always 40 dp wide and 40 dp tall from its top-left corner,
 * whatever the view's real bounds are.
 */
package unnamed;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

public final class CircleOutlineProvider40 extends ViewOutlineProvider {
    final AvatarEditFragment owner;

    public CircleOutlineProvider40(AvatarEditFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        outline.setOval(0, 0, AndroidUtilities.dp(40.0F), AndroidUtilities.dp(40.0F));
    }
}
