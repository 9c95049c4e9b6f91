/*
 * Builds the camera settings list. updateRows fixes positions 0 to 3 for type, hint, options and
 * resolution. It then sets rowCount, and createRow picks the view for each position by comparing
 * it with those indices.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import it.owlgram.android.OwlConfig;
import it.owlgram.android.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Camera settings: the camera type, a hint, and the options with the resolution, which the system
 * camera (type 1) has no use for. Row indices stay set while those rows are hidden.
 */
public class CameraSettingsActivity extends SettingsPage {
    public static final int ROW_OFFSET = 0;
    public static final ArrayList<Integer> RESOLUTIONS = new ArrayList<>(Arrays.asList(480, 720, 1080, 2160));
    public int cameraTypeRow;
    public int cameraHintRow;
    public int cameraOptionRow;
    public int cameraResolutionRow;
    public CameraTypeSelector cameraTypeSelector;
    public View resolutionCell;

    @Override
    protected String getTitle() {
        return LocaleController.getString(R.string.CameraSettings, "CameraSettings");
    }

    @Override
    public void updateRows() {
        cameraTypeRow = ROW_OFFSET;
        cameraHintRow = ROW_OFFSET + 1;
        cameraOptionRow = ROW_OFFSET + 2;
        cameraResolutionRow = ROW_OFFSET + 3;
        // With the system camera (type 1) only positions 0 and 1 exist, so the options and
        // resolution rows are never created; any other type gives all four.
        rowCount = OwlConfig.cameraType == 1 ? 2 : 4;
    }

    @Override
    protected View createRow(Context context, int position) {
        // Anything past the options row falls through to the resolution row, which only position 3
        // reaches while rowCount is at most 4.
        if (position == cameraTypeRow) {
            // The selector is kept in a field, so the screen can reach it after the row is built.
            return cameraTypeSelector = new CameraTypeSelector(new CameraTypeHandler(this), context);
        } else if (position == cameraHintRow) {
            return textRow(context, LocaleController.getString(R.string.CameraTypeHint, "CameraTypeHint"), null);
        } else if (position == cameraOptionRow) {
            return textRow(context, LocaleController.getString(R.string.CameraOptions, "CameraOptions"), null);
        }
        String title = LocaleController.getString(R.string.CameraResolution, "CameraResolution");
        // The saved resolution is shown with a "p" suffix, for example 1080 becomes "1080p".
        resolutionCell = textRow(context, title, OwlConfig.cameraResolution + "p");
        // The click offers the four RESOLUTIONS and passes the dispatcher both this screen and
        // that same list.
        resolutionCell.setOnClickListener(v -> showChoices(title, RESOLUTIONS, new TaskDispatcher(27, this, RESOLUTIONS)));
        return resolutionCell;
    }
}
