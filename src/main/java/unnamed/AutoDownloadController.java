/*
 * Builds a vertical layout of the preload size slider, its info text and one checkbox, and seeds
 * them from the preferences returned by BuildFlags.getPreferences. It writes both values back in
 * onFragmentDestroy.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.LinearLayout;

import org.telegram.ui.ActionBar.BaseFragment;

import it.owlgram.android.R;

/**
 * Auto-download settings for videos: the preload size slider with its explanation and the
 * "preload large videos" check, which needs a size above 2 MB. The values are saved in the
 * "mainconfig" preferences when the screen closes and read back when it opens.
 */
public class AutoDownloadController extends BaseFragment {
    /**
     * Row index handed to the size listener, fixed at 0.
     */
    private final int preloadVideoRow = 0;
    public PreloadSizeListener sizeCell;
    public TextInfoCell infoCell;
    public CheckBoxCell[] checkCells = new CheckBoxCell[1];
    private final AnimatorSet[] animatorSets = new AnimatorSet[1];

    public static int getPreloadVideoRow(AutoDownloadController controller) {
        return controller.preloadVideoRow;
    }

    @Override
    public View createView(Context context) {
        actionBar.setBackButton(true);
        actionBar.setActionBarMenuOnItemClick(new CloseOnBack(this));
        actionBar.setTitle(LocaleController.getString(R.string.AutoDownloadVideos, "AutoDownloadVideos"));
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        infoCell = new TextInfoCell(context);
        checkCells[0] = new CheckBoxCell(context);
        checkCells[0].setText(LocaleController.getString(R.string.AutoDownloadPreloadVideo, "AutoDownloadPreloadVideo"));
        // infoCell and checkCells[0] are created before this line because the listener receives
        // them when it is constructed.
        sizeCell = new PreloadSizeListener(this, getParentActivity(), preloadVideoRow, infoCell, checkCells, animatorSets);
        SharedPreferences preferences = BuildFlags.getPreferences();
        // A missing preloadVideoSize defaults to 2 * 1024 * 1024 = 2097152 bytes; setSize and
        // onSelected both receive the same value, so the slider and its dependent cells start in
        // step.
        int size = preferences.getInt("preloadVideoSize", 2 * 1024 * 1024);
        sizeCell.setSize(size);
        sizeCell.onSelected(size);
        checkCells[0].setChecked(preferences.getBoolean("preloadVideo", true));
        layout.addView(sizeCell);
        layout.addView(infoCell);
        layout.addView(checkCells[0]);
        fragmentView = layout;
        return fragmentView;
    }

    @Override
    public void onFragmentDestroy() {
        super.onFragmentDestroy();
        // sizeCell is null when createView never ran, and then nothing is saved; otherwise the
        // size and the checkbox state are written with apply, which does not block.
        if (sizeCell != null) {
            BuildFlags.getPreferences().edit().putInt("preloadVideoSize", sizeCell.getSize()).putBoolean("preloadVideo", checkCells[0].isChecked()).apply();
        }
    }
}
