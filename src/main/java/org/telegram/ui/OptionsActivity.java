/*
 * Builds one text row per option in a scrolling list under the More title, and each row's click
 * handler gets this screen, its option and the parent. onOptionClick closes this screen first and
 * then has the parent present the option's screen. As a result, the new screen is opened from the
 * parent rather than from the screen that is closing.
 */
package org.telegram.ui;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import org.telegram.ui.ActionBar.BaseFragment;

import it.owlgram.android.R;
import unnamed.ClickHandler;
import unnamed.CloseOnBack;
import unnamed.LocaleController;
import unnamed.SettingsPage;

/** Screen of options, each opening its own screen in place of this one. */
public class OptionsActivity extends BaseFragment {
    private final BaseFragment parent;
    private final OptionItem[] items;

    public OptionsActivity(BaseFragment parent, OptionItem... items) {
        this.parent = parent;
        this.items = items;
    }

    @Override
    public View createView(Context context) {
        actionBar.setTitle(LocaleController.getString(R.string.More));
        actionBar.setActionBarMenuOnItemClick(new CloseOnBack(this));
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        for (OptionItem item : items) {
            // Calling toString drops any styling spans in the title.
            View row = SettingsPage.textRow(context, item.title.toString(), null);
            row.setOnClickListener(new ClickHandler(this, item, parent, 3));
            list.addView(row);
        }
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(list);
        return fragmentView = scrollView;
    }

    public static void onOptionClick(OptionsActivity activity, OptionItem item, BaseFragment parent) {
        activity.finishFragment();
        parent.presentFragment(item.screen);
    }
}
