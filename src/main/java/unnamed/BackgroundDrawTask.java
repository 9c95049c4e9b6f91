/*
 * Redraws a view's content into an offscreen bitmap that is the view's width by its height plus
 * padding, then hands control back to the UI thread through the view's frame runnable. It reads
 * and replaces the view's bitmap and canvas fields, so the view and this task share that state.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public final class BackgroundDrawTask implements Runnable {
  final ProgressBackgroundView owner;

  @Override
  public void run() {
    try {
      // For example, width 200, height 100 and padding 10 need a 200x110 bitmap, with content
      // drawn from y=10 down.
      int heightPlusPadding = owner.height + owner.padding;
      if (owner.backgroundBitmap != null
          && owner.backgroundBitmap.getWidth() == owner.width
          && owner.backgroundBitmap.getHeight() == heightPlusPadding) {
        // The existing bitmap already has the required size.
      } else {
        // The old bitmap is recycled before it is replaced, so its memory is freed before the new
        // allocation.
        if (owner.backgroundBitmap != null) {
          owner.backgroundBitmap.recycle();
        }
        owner.backgroundBitmap = Bitmap.createBitmap(owner.width, heightPlusPadding, Bitmap.Config.ARGB_8888);
        owner.backgroundCanvas = new Canvas(owner.backgroundBitmap);
      }
      // Clears the reused or new bitmap to fully transparent, so no pixels from the last frame
      // remain.
      owner.backgroundBitmap.eraseColor(0);
      // Save and restore keep the padding translation from piling up across runs that reuse the
      // same canvas.
      owner.backgroundCanvas.save();
      owner.backgroundCanvas.translate(0f, owner.padding);
      owner.drawContent(owner.backgroundCanvas);
      owner.backgroundCanvas.restore();
    } catch (Exception e) {
      DebugLog.logException(e);
      // A failure is logged and flagged on the view, and the UI runnable is still posted below.
      owner.error = true;
    }
    AndroidUtilities.runOnUIThread(owner.uiFrameRunnable);
  }

  public BackgroundDrawTask(ProgressBackgroundView owner) {
    this.owner = owner;
  }
}
