/*
 * Deferred call into PhotoViewer: run passes the stored viewer and Action to one static method.
 * The choice is made by the int in the field named action, which the constructor fills from its
 * mode argument; the Action argument goes to param. Mode 0 calls applyAction, 1 calls
 * refreshAction and any other value calls completeAction.
 */
package unnamed;

import org.telegram.ui.PhotoViewer;

public final class PhotoViewerAction implements Runnable {
    public final int action;
    public final PhotoViewer viewer;
    public final Action param;

    public PhotoViewerAction(PhotoViewer viewer, Action action, int mode) {
        this.action = mode;
        this.viewer = viewer;
        param = action;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                PhotoViewer.applyAction(viewer, param);
                return;
            case 1:
                PhotoViewer.refreshAction(viewer, param);
                return;
            default:
                PhotoViewer.completeAction(viewer, param);
                return;
        }
    }
}
