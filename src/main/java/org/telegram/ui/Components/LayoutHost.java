/*
 * Builds a card: a padded text view inside a content view that fills the width, and a divider line
 * below. onContentLayout moves the divider down to the content's bottom edge, so the line stays
 * under the text whatever its height.
 */
package org.telegram.ui.Components;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.telegram.ui.ActionBar.Theme;

import unnamed.AndroidUtilities;
import unnamed.LayoutAwareView;
import unnamed.ResourcesProvider;

/**
 * A card of content with a divider line that follows the bottom of the content each time the
 * content is laid out.
 */
public class LayoutHost extends FrameLayout {
    public final LayoutAwareView contentView;
    public final TextView textView;
    public final View dividerView;

    public LayoutHost(Context context, ResourcesProvider resourcesProvider) {
        super(context);
        contentView = new LayoutAwareView(this, context, resourcesProvider);
        textView = new TextView(context);
        textView.setPadding(AndroidUtilities.dp(16), AndroidUtilities.dp(12), AndroidUtilities.dp(16), AndroidUtilities.dp(12));
        contentView.addView(textView);
        addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        dividerView = new View(context);
        dividerView.setBackgroundColor(Theme.getColor("divider"));
        // max(1, dp(1)) keeps the line at least one pixel high, even where dp(1) rounds to zero.
        addView(dividerView, new LayoutParams(LayoutParams.MATCH_PARENT, Math.max(1, AndroidUtilities.dp(1))));
    }

    public void onContentLayout() {
        // Both children sit at the frame's top, so moving the divider by the content's bottom, for
        // example 120 px, places it just under the content.
        dividerView.setTranslationY(contentView.getBottom());
    }
}
