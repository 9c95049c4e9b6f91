/*
 * A text span that opens the host's link URL when tapped and draws its text underlined in a
 * bundled typeface.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public final class LinkClickableSpan extends ClickableSpan {
    final ActionHost outer;

    public LinkClickableSpan(ActionHost newHost) {
        this.outer = newHost;
    }

    @Override
    public final void onClick(View widget) {
        // The URL is read from the host at click time, not when the span is created.
        UrlOpener.openUrl(this.outer.getContext(), ActionHost.getLink(this.outer).url);
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(true);
        ds.setTypeface(AndroidUtilities.getTypeface("fonts/rmedium.ttf"));
    }
}
