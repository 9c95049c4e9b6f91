package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import org.telegram.ui.ActionBar.ActionBarPopupWindow;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ChatActivity;
import org.telegram.ui.Components.PopupLayout;

import it.owlgram.android.R;

/**
 * A screen with an unread counter over a bar per chat of its unread messages, a tap on a bar
 * opening its chat, and a menu popup whose button marks every chat read. The counter and the bars
 * are refreshed once the popup has closed.
 */
public class PopupOwner extends BaseFragment {
    public ActionBarPopupWindow popupWindow;
    private boolean popupShowing;
    private boolean needRefresh;
    public int unreadCount;
    public TextView counterView;
    public AnimatedItemsView chartView;

    public PopupOwner(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    @Override
    public View createView(Context context) {
        actionBar.addMenuItem(1, LocaleController.getString(R.string.More));
        actionBar.setActionBarMenuOnItemClick(new ClickListener() {
            @Override
            public void onItemClick(int id) {
                if (id == 1) {
                    showMenu(actionBar);
                }
            }
        });
        counterView = new TextView(context);
        counterView.setPadding(AndroidUtilities.dp(20), AndroidUtilities.dp(20), AndroidUtilities.dp(20), 0);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(counterView);
        layout.addView(chartView = new AnimatedItemsView(context), new LinearLayout.LayoutParams(-1, AndroidUtilities.dp(120)));
        ArrayList<Long> ids = new ArrayList<>();
        for (DialogInfo dialog : getAccountInstance().getMessagesController().getDialogs()) {
            ids.add(dialog.id);
        }
        GestureHelper gestures = new GestureHelper(chartView, ids, new GestureListener() {
            @Override
            public void onItemTap(View view, Object item) {
                presentFragment(new ChatActivity((Long) item));
            }

            @Override
            public void onItemLongPress(View view, Object item) {
            }
        });
        chartView.setOnTouchListener((v, event) -> gestures.gestureDetector.onTouchEvent(event));
        refresh();
        return fragmentView = layout;
    }

    public boolean isPopupShowing() {
        return popupShowing;
    }

    private void showMenu(View anchor) {
        if (popupShowing) {
            return;
        }
        ActionBarPopupWindow.ActionBarPopupWindowLayout layout = new ActionBarPopupWindow.ActionBarPopupWindowLayout(getParentActivity());
        PopupLayout content = new PopupLayout(getParentActivity(), LocaleController.getString(R.string.MarkAllReadInfo), LocaleController.getString(R.string.MarkAllRead));
        layout.addView(content);
        DismissTrackingPopupWindow popup = new DismissTrackingPopupWindow(new PopupMenuDelegate(this), layout);
        content.setCallback(() -> {
            MessagesController controller = getAccountInstance().getMessagesController();
            for (DialogInfo dialog : controller.getDialogs()) {
                if (dialog.unread_count > 0) {
                    controller.markDialogAsRead(dialog.id, dialog.top_message);
                }
            }
            unreadCount = 0;
            needRefresh = true;
            popup.dismiss();
        });
        popupWindow = popup;
        setPopupShowing(this, true);
        popup.showAsDropDown(anchor);
    }

    public static void setPopupShowing(PopupOwner owner, boolean showing) {
        owner.popupShowing = showing;
    }

    public static boolean shouldRefresh(PopupOwner owner) {
        return owner.needRefresh;
    }

    public void refresh() {
        needRefresh = false;
        counterView.setText(LocaleController.formatString("UnreadCount", R.string.UnreadCount, unreadCount));
        ArrayList<DialogInfo> dialogs = getAccountInstance().getMessagesController().getDialogs();
        float[] values = new float[dialogs.size()];
        for (int i = 0; unreadCount > 0 && i < values.length; i++) {
            values[i] = dialogs.get(i).unread_count;
        }
        chartView.setValues(values);
    }
}
