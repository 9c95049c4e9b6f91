/*
 * Static pass-throughs that read and write a view's elevation straight through the View methods,
 * with no state kept.
 */
package unnamed;

import android.view.View;

/** A view's elevation. */
public final class ViewElevationHelper {
    private ViewElevationHelper() {
    }

    public static float getElevation(View view) {
        return view.getElevation();
    }

    public static void setElevation(View view, float elevation) {
        view.setElevation(elevation);
    }
}
