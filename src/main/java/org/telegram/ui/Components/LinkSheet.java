/*
 * Builds a bottom sheet with one text row per URL, in list order. Each row's click handler holds
 * the sheet, the URL wrapped as a LinkItem, and the fragment. onLinkClick dismisses the sheet and
 * starts an ACTION_VIEW intent from the fragment's activity.
 */
package org.telegram.ui.Components;

import android.content.Intent;
import android.net.Uri;
import android.widget.LinearLayout;

import java.util.List;

import org.telegram.ui.ActionBar.BaseFragment;

import unnamed.BottomSheet;
import unnamed.ClickHandler;
import unnamed.LinkItem;
import unnamed.SettingsPage;

/** Sheet of links; a clicked link opens in the browser, as a web address when it was found with no scheme. */
public class LinkSheet extends BottomSheet {
    public LinkSheet(BaseFragment fragment, List<String> urls) {
        super(fragment.getParentActivity());
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        for (String url : urls) {
            layout.addView(SettingsPage.textRow(getContext(), url, null));
            // The row just added is the last child, so getChildAt(count - 1) reaches it to set its
            // listener.
            layout.getChildAt(layout.getChildCount() - 1).setOnClickListener(new ClickHandler(this, new LinkItem(url), fragment, 10));
        }
        setContentView(layout);
    }

    public static void onLinkClick(LinkSheet sheet, BaseFragment fragment, LinkItem item) {
        sheet.dismiss();
        Uri uri = Uri.parse(item.url);
        if (uri.getScheme() == null) {
            uri = Uri.parse("http://" + item.url);
        }
        fragment.getParentActivity().startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
}
