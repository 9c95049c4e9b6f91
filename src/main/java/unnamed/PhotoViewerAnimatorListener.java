/*
 * Animator end callback that forwards to onAnimationFinished on its viewer; Android also calls
 * onAnimationEnd after a cancel, so a cancelled animation triggers it too.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import org.telegram.ui.PhotoViewer;

public final class PhotoViewerAnimatorListener extends AnimatorListenerAdapter {
    final PhotoViewer viewer;

    public PhotoViewerAnimatorListener(PhotoViewer viewer) {
        this.viewer = viewer;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        int marker = PhotoViewer.initMarker;
        viewer.onAnimationFinished();
    }

}
