/*
 * Handles a URL span click for the reply screen. Mode 0 opens the link and any other mode copies
 * it. Either way it returns the screen's Boolean result.
 */
package unnamed;

import android.text.style.URLSpan;
import android.view.View;

public final class UrlSpanClickHandler implements UrlSpanHandler {
    public final int mode;
    public final org.telegram.ui.ReplyScreen fragment;
    public final View view;

    public UrlSpanClickHandler(int mode, View view, org.telegram.ui.ReplyScreen fragment) {
        this.mode = mode;
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public final Boolean handleClick(URLSpan url) {
        int mode = this.mode;
        org.telegram.ui.ReplyScreen fragment = this.fragment;
        View view = this.view;

        return switch (mode) {
            case 0 -> org.telegram.ui.ReplyScreen.openLink(fragment, view, url);
            default -> org.telegram.ui.ReplyScreen.copyLink(fragment, view, url);
        };
    }
}
