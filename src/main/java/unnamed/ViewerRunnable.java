/*
 * Updates the cache entry for the viewer's current message in that message's account, passing true
 * and false.
 */
package unnamed;

import org.telegram.ui.PhotoViewer;

public final class ViewerRunnable implements Runnable {

  final PhotoViewer outer;

  public ViewerRunnable(PhotoViewer viewer) {

      this.outer = viewer;
    }

    @Override
    public final void run() {
        // With no current message, nothing is updated.
        if (PhotoViewer.getCurrentMessage(outer) == null) {
            return;
        }
        ObjectCache.getInstance(PhotoViewer.getCurrentMessage(outer).currentAccount).update(PhotoViewer.getCurrentMessage(outer).getId(), true, false);
    }
}
