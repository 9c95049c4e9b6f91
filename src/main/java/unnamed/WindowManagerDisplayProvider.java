/*
 * Display provider that, when asked, passes the window manager's default display to the delegate's
 * refresh-rate update. release holds no resources and does nothing.
 */
package unnamed;

import android.view.Display;
import android.view.WindowManager;

public final class WindowManagerDisplayProvider implements DisplayProvider {
    public final WindowManager windowManager;

    public WindowManagerDisplayProvider(WindowManager windowManager) {
        this.windowManager = windowManager;
    }

    @Override
    public final void provideDisplay(SwitchDelegate delegate) {
        Display display = this.windowManager.getDefaultDisplay();
        delegate.updateRefreshRate(display);
    }

    @Override
    public final void release() {
    }
}
