/*
 * Screen for the entry form: a vertical layout with the info text on top and the ActionHost form
 * filling the rest, placed inside the contentView of OverlayHost. The info text is the given
 * string followed by a space and a localized "Learn more" link; its span and the form both point
 * at the same ActionHost, whose link holds the page address.
 */
package org.telegram.ui;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.LinearLayout;

import it.owlgram.android.R;
import unnamed.ActionHost;
import unnamed.LinkClickableSpan;
import unnamed.LocaleController;
import unnamed.MeasuredTextView;
import unnamed.OverlayHost;

/**
 * The screen of the entry form: an info text at most 100dp high that ends in a link to the form's
 * page, over the form; the form is covered while it is busy.
 */
public class ActionHostContent extends OverlayHost {
    private final String info;
    private final String url;
    public ActionHost actionHost;
    public MeasuredTextView infoView;

    public ActionHostContent(String info, String url) {
        this.info = info;
        this.url = url;
    }

    @Override
    public View createView(Context context) {
        // Runs first, so contentView, used below, and fragmentView, returned at the end, come from
        // it.
        super.createView(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        actionHost = new ActionHost(context);
        actionHost.link = new ActionHost.Link(url);
        infoView = new MeasuredTextView(this, context, actionHost);
        // The space keeps the link apart from the end of the info text.
        SpannableStringBuilder text = new SpannableStringBuilder(info).append(' ');
        String more = LocaleController.getString(R.string.LearnMore);
        // EXCLUSIVE_EXCLUSIVE keeps text inserted next to the link from becoming part of it.
        text.append(more, new LinkClickableSpan(actionHost), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        infoView.setText(text);
        // Without a movement method, taps on the span in the text view would not reach it.
        infoView.setMovementMethod(LinkMovementMethod.getInstance());
        layout.addView(infoView);
        // Height 0 with weight 1 lets the form take all height left under the info text.
        layout.addView(actionHost, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        contentView.addView(layout);
        return fragmentView;
    }
}
