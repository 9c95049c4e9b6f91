/*
 * A GestureDetector that passes its gestures to a GestureCallback.
 */
package unnamed;

import android.content.Context;
import android.view.GestureDetector;

public final class TouchDetector extends GestureDetector {
    public TouchDetector(Context context, GestureCallback callback) {
        super(context, callback);
    }
}
