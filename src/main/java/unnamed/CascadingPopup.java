package unnamed;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;

/**
 * A popup showing a menu and the submenus opened from it, in shownMenus (CascadingEntry),
 * outermost first. While closingSilently is set, a menu closes without closing the popup.
 */
public final class CascadingPopup {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final List<CascadingEntry> shownMenus = new ArrayList<>();
    public boolean closingSilently;
}
