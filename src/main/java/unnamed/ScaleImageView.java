/*
 * An image view that also invalidates its enclosing BoostInfoLayout whenever its horizontal scale
 * is set, so the layout redraws with it; at construction its image receiver gets a TypedDelegate
 * built with 20.
 */
package unnamed;

import android.content.Context;

public final class ScaleImageView extends org.telegram.ui.Components.ImageReceiverView {
    public static final int DEFAULT;
    final org.telegram.ui.Components.BoostInfoLayout outer;
    final org.telegram.ui.Components.AlertDialogDecorView holder;

    public ScaleImageView(org.telegram.ui.Components.BoostInfoLayout boosterInfoActivity, Context context, org.telegram.ui.Components.AlertDialogDecorView alertDialogDecorView) {
        this.outer = boosterInfoActivity;
        this.holder = alertDialogDecorView;
        super(context);
        imageReceiver.setDelegate(new TypedDelegate(20));
    }

    @Override
    public final void setScaleX(float f2) {
        // super runs first, so the layout redraws with the new scale already applied.
        super.setScaleX(f2);
        this.outer.invalidate();
    }

    static {
        DEFAULT = 0;
    }
}
