package org.telegram.ui;

import org.telegram.ui.ActionBar.BaseFragment;

/** Screen of options, each opening its own screen in place of this one. */
public class OptionsActivity extends BaseFragment {
    public static void onOptionClick(OptionsActivity activity, OptionItem item, BaseFragment parent) {
        activity.finishFragment();
        parent.presentFragment(item.screen);
    }
}
