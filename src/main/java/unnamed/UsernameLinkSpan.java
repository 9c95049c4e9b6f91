/*
 * A clickable link for the username it was created with. Clicking it opens a fixed web address for
 * that username, and it is drawn without an underline.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public final class UsernameLinkSpan extends ClickableSpan {
    final UsernameHintCell owner;
    final String username;

    public UsernameLinkSpan(UsernameHintCell owner, String username) {
        this.owner = owner;
        this.username = username;
    }

    @Override
    public final void onClick(View view) {
        // The username is fixed when the span is built, so it will not follow later edits in the
        // cell.
        UrlOpener.openUrl(owner.getContext(), "https://fragment.com/username/" + username);
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
    }
}
