package org.telegram.ui;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;

import it.owlgram.android.R;
import unnamed.LocaleController;

/**
 * The chat list.
 */
public class DialogsScreen extends BaseFragment {
    public TextView emptyView;

    @Override
    public boolean onFragmentCreate() {
        getAccountInstance().getContactsController().loadContacts(true);
        return true;
    }

    @Override
    public View createView(Context context) {
        actionBar.setTitle(LocaleController.getString(R.string.Chats));
        FrameLayout layout = new FrameLayout(context);
        emptyView = new TextView(context);
        emptyView.setText(LocaleController.getString(R.string.NoChats));
        emptyView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        emptyView.setTextColor(Theme.getColor("windowBackgroundWhiteGrayText2"));
        layout.addView(emptyView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return fragmentView = layout;
    }
}
