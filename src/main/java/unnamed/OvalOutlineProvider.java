/*
 * Gives a view a circular outline with a fixed 42dp diameter anchored at its top-left corner,
 * whatever the view's real size; the stored owner is not used when computing the shape.
 */
package unnamed;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import org.telegram.ui.OvalOutlineHost;

public final class OvalOutlineProvider extends ViewOutlineProvider {
   final OvalOutlineHost owner;

   public OvalOutlineProvider(OvalOutlineHost owner) {
      super();
      this.owner = owner;
   }

   @Override
   public final void getOutline(View view, Outline outline) {
      outline.setOval(0, 0, AndroidUtilities.dp(42.0F), AndroidUtilities.dp(42.0F));
   }
}
