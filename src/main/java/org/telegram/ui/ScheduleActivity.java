package org.telegram.ui;

import java.util.ArrayList;

import org.telegram.ui.ActionBar.BaseFragment;

import unnamed.PopupBase;
import unnamed.ScheduleEntry;

/** Screen of scheduled sends; a time picked in its popup is added. */
public class ScheduleActivity extends BaseFragment {
    public final ArrayList<ScheduleEntry> scheduled = new ArrayList<>();

    public static void onScheduleClick(ScheduleActivity activity, PopupBase popup, ScheduleEntry entry) {
        popup.dismiss();
        activity.scheduled.add(entry);
    }
}
