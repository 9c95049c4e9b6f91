/*
 * A padded TextView whose text is the localized taken-name hint followed by a clickable link
 * label. setUsername rebuilds that text on each call, with a UsernameLinkSpan for the given name.
 * LinkMovementMethod is what lets the span receive taps.
 */
package unnamed;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import it.owlgram.android.R;

/**
 * Hint under the username field: the typed name is taken here, with a link to its marketplace page.
 */
public class UsernameHintCell extends TextView {
    public UsernameHintCell(Context context) {
        super(context);
        setPadding(AndroidUtilities.dp(21), AndroidUtilities.dp(8), AndroidUtilities.dp(21), AndroidUtilities.dp(8));
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setUsername(String username) {
        SpannableStringBuilder text = new SpannableStringBuilder(LocaleController.getString(R.string.UsernameTakenHint, "UsernameTakenHint")).append(' ');
        // start marks where the link label begins, so the span covers only the label and not the
        // hint or the space.
        int start = text.length();
        text.append(LocaleController.getString(R.string.UsernameOnFragment, "UsernameOnFragment"));
        text.setSpan(new UsernameLinkSpan(this, username), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(text);
    }
}
