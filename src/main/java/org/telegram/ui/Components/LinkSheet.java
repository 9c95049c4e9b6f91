package org.telegram.ui.Components;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import org.telegram.ui.ActionBar.BaseFragment;

import unnamed.BottomSheet;
import unnamed.LinkItem;

/** Sheet of links; a clicked link opens in the browser. */
public class LinkSheet extends BottomSheet {
    public LinkSheet(Context context) {
        super(context);
    }

    public static void onLinkClick(LinkSheet sheet, BaseFragment fragment, LinkItem item) {
        sheet.dismiss();
        fragment.getParentActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.url)));
    }
}
