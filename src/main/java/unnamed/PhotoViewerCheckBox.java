/*
 * A check box using the large photo-selection drawable that belongs to a PhotoViewer, which
 * decides whether touches are handled.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;

import it.owlgram.android.R;

import org.telegram.ui.Components.CheckBox;
import org.telegram.ui.PhotoViewer;

public final class PhotoViewerCheckBox extends CheckBox {
    final PhotoViewer viewer;

    public PhotoViewerCheckBox(PhotoViewer photoViewer, Context context) {
        this.viewer = photoViewer;
        super(context, R.drawable.selectphoto_large);
    }

    // Touches reach the check box only while the viewer allows it
    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        // When the viewer refuses, the super handler never runs and false is returned, so the
        // event is not consumed.
        return PhotoViewer.isCheckBoxTouchable(this.viewer) && super.onTouchEvent(motionEvent);
    }
}
