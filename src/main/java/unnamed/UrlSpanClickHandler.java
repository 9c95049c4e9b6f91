package unnamed;

import android.text.style.URLSpan;
import android.view.View;

public final class UrlSpanClickHandler implements UrlSpanHandler {
    public final int mode;
    public final org.telegram.ui.G2 fragment;
    public final View view;

    public UrlSpanClickHandler(int mode, View view, org.telegram.ui.G2 fragment) {
        this.mode = mode;
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public final Boolean handleClick(URLSpan url) {
        int mode = this.mode;
        org.telegram.ui.G2 fragment = this.fragment;
        View view = this.view;

        // Mode 0 uses X4 and every other mode uses a4. The Boolean is returned unchanged.
        return switch (mode) {
            case 0 -> org.telegram.ui.G2.X4(fragment, view, url);
            default -> org.telegram.ui.G2.a4(fragment, view, url);
        };
    }
}
