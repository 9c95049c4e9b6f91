/*
 * Reacts to a size picked on a selector. Only when position is AutoDownloadController's
 * preload-video row does it show the formatted size in infoCell and enable the first check cell
 * for values above 2097152. A change in that cell's enabled state is animated over 150 ms by an
 * AnimatorSet kept in animatorSets[0], which replaces any earlier set.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.app.Activity;

import it.owlgram.android.R;

import java.util.ArrayList;

public final class PreloadSizeListener extends SizeSelectionCallback {
  private final AutoDownloadController autoDownloadController;
    private final int position;
    private final TextInfoCell infoCell;
    private final CheckBoxCell[] checkCells;
    private final AnimatorSet[] animatorSets;

  public PreloadSizeListener(AutoDownloadController autoDownloadController, Activity parentActivity, int position, TextInfoCell infoCell, CheckBoxCell[] checkCells, AnimatorSet[] animatorSets) {
    super(parentActivity);
      this.autoDownloadController = autoDownloadController;
    this.position = position;
    this.infoCell = infoCell;
    this.checkCells = checkCells;
    this.animatorSets = animatorSets;
  }

  @Override
  public void onSelected(int i) {
    if (position == AutoDownloadController.getPreloadVideoRow(autoDownloadController)) {
      infoCell.setText(LocaleController.formatString("AutoDownloadPreloadVideoInfo", R.string.AutoDownloadPreloadVideoInfo, AndroidUtilities.formatFileSize(i, false)));
      // Exactly 2097152 leaves the cell disabled, while 2097153 enables it.
      boolean enabled = i > 2097152;
      if (enabled != checkCells[0].isEnabled()) {
        ArrayList<Animator> animators = new ArrayList<>();
        checkCells[0].setEnabled(animators, enabled);
        // Cancelling the earlier set first keeps two animations from driving the same cell at
        // once.
        if (animatorSets[0] != null) {
          animatorSets[0].cancel();
          animatorSets[0] = null;
        }
        animatorSets[0] = new AnimatorSet();
        animatorSets[0].playTogether(animators);
        animatorSets[0].addListener(new AnimatorListener(this));
        animatorSets[0].setDuration(150);
        animatorSets[0].start();
      }
    }
  }
}
