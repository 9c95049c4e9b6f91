package org.telegram.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import org.telegram.ui.ActionBar.ActionBarLayout;
import org.telegram.ui.ActionBar.BaseFragment;

import it.owlgram.android.R;
import unnamed.CloseOnBack;
import unnamed.FontSizePreview;
import unnamed.LocaleController;

/**
 * Chat text-size settings: the size slider with sample messages in the chosen size.
 */
public class TextSizeSettingsScreen extends BaseFragment {
    public FontSizePreview preview;

    /** The screen stack that the sample messages are laid out in. */
    public static ActionBarLayout parentLayoutOf(TextSizeSettingsScreen fragment) {
        return fragment.getParentLayout();
    }

    @Override
    public View createView(Context context) {
        actionBar.setBackButton(true);
        actionBar.setActionBarMenuOnItemClick(new CloseOnBack(this));
        actionBar.setTitle(LocaleController.getString(R.string.TextSizeHeader, "TextSizeHeader"));
        FrameLayout layout = new FrameLayout(context);
        preview = new FontSizePreview(this, context);
        layout.addView(preview);
        fragmentView = layout;
        return fragmentView;
    }
}
