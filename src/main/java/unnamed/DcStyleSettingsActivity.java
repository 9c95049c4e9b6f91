/*
 * Builds a page with a single row whose view is a new DcSettingsLayout, kept in dcSettingsLayout
 * so the latest one can be reached.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import it.owlgram.android.R;

/** The DC bubble style screen: one row with the style switch. */
public class DcStyleSettingsActivity extends SettingsPage {
    public int dcStyleRow;
    public DcSettingsLayout dcSettingsLayout;

    @Override
    protected String getTitle() {
        return LocaleController.getString(R.string.DcStyle, "DcStyle");
    }

    @Override
    public void updateRows() {
        // Resetting the count first means repeated calls keep dcStyleRow at 0 and rowCount at 1.
        rowCount = 0;
        dcStyleRow = rowCount++;
    }

    @Override
    protected View createRow(Context context, int position) {
        return dcSettingsLayout = new DcSettingsLayout(this, context);
    }
}
