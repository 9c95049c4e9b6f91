/*
 * A padded TextView whose text is set once in the constructor: the localized help text followed by
 * a link label that carries a FragmentUsernameSpan. LinkMovementMethod lets that span receive
 * taps. The cell keeps the adapter it was made for in this$1.
 */
package unnamed;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import it.owlgram.android.R;

/**
 * Info row of the username settings list, with a link that opens the username's marketplace page.
 */
public class UsernameInfoCell extends TextView {
    public final UsernameSettingsFragment.ListAdapter this$1;

    public UsernameInfoCell(UsernameSettingsFragment.ListAdapter adapter, Context context) {
        super(context);
        this$1 = adapter;
        setPadding(AndroidUtilities.dp(21), AndroidUtilities.dp(8), AndroidUtilities.dp(21), AndroidUtilities.dp(8));
        setMovementMethod(LinkMovementMethod.getInstance());
        SpannableStringBuilder text = new SpannableStringBuilder(LocaleController.getString(R.string.UsernameHelp, "UsernameHelp")).append(' ');
        // The span begins after the appended space, so only the label part can be tapped.
        int start = text.length();
        text.append(LocaleController.getString(R.string.UsernameOnFragment, "UsernameOnFragment"));
        text.setSpan(new FragmentUsernameSpan(this), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(text);
    }
}
