/*
 * A clickable link in the username info cell that opens a fixed web address for the username
 * currently set in the enclosing settings fragment. It is drawn without an underline.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public final class FragmentUsernameSpan extends ClickableSpan {
    final UsernameInfoCell owner;

    public FragmentUsernameSpan(UsernameInfoCell owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // The username is read at click time, not when the span is created, so later edits to the
        // username are reflected.
        UrlOpener.openUrl(owner.getContext(), "https://fragment.com/username/" + UsernameSettingsFragment.getUsername(owner.this$1.this$0));
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
    }
}
