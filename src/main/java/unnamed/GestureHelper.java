/*
 * Builds a TouchDetector on the view's context, whose GestureCallback receives this helper, the
 * view, the list and the listener; hasMoved starts false.
 */
package unnamed;

import android.view.View;

import java.util.List;

public final class GestureHelper {
    public final TouchDetector gestureDetector;
    public boolean hasMoved;

    public GestureHelper(final View view, final List ultraData, final GestureListener callback) {
        this.gestureDetector = new TouchDetector(view.getContext(), new GestureCallback(this, view, ultraData, callback));
    }
}
