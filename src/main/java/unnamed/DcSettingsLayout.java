package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

import org.telegram.ui.ActionBar.BaseFragment;

/** Holds the DC style switch for the screen that shows it. */
public final class DcSettingsLayout extends FrameLayout {
    public final BaseFragment host;
    public final DcStyleSwitch styleSwitch;

    public DcSettingsLayout(BaseFragment host, Context context) {
        super(context);
        this.host = host;
        addView(styleSwitch = new DcStyleSwitch(this, context));
    }
}
