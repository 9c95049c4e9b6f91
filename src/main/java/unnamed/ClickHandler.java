/*
 * One click listener class serves many buttons. The action code picks a branch in onClick, and the
 * three stored objects supply that branch's arguments, cast to the types it expects. A wrong
 * object type for a code fails with ClassCastException only when the view is clicked. Many
 * branches forward to a static handler on another class. Others run inline: applying an imported
 * settings backup, starting an update download, dismissing a popup, choosing from a dialog, saving
 * the map preview type, or asking to confirm a gigagroup conversion. Any code outside 0 to 21
 * falls to the default branch.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import it.owlgram.android.OwlConfig;
import it.owlgram.android.R;
import it.owlgram.android.magic.OWLENC;

import java.util.ArrayList;
import java.util.regex.Pattern;

import org.telegram.ui.ActionBar.ActionBarPopupWindow;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.LaunchActivity;
import org.telegram.ui.PhotoViewer;
import org.telegram.ui.ProfileActivity;

public final class ClickHandler implements View.OnClickListener {

    /**
     * Fixed at construction; it selects the branch that onClick runs.
     */
    public final int action;
    /**
     * Generic slots whose meaning depends on action; the casts in each branch fix which type must
     * sit in which slot.
     */
    public final Object first, second, third;

    /**
     * This overload stores secondValue in second and thirdValue in third, the reverse of the general
     * constructor. Callers must pass arguments in that order.
     */
    public ClickHandler(ClickOwner owner, Object thirdValue, Object secondValue, int action) {
        this.action = action;
        this.first = owner;
        this.second = secondValue;
        this.third = thirdValue;
    }

    public ClickHandler(Object first, Object second, Object third, int action) {
        this.action = action;
        this.first = first;
        this.second = second;
        this.third = third;
    }


    @Override
    public final void onClick(View v) {
        int actionCode = action;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;

        switch (actionCode) {
            case 0:
                // Case 0 dismisses the import sheet and counts the changes in the backup. It then
                // restores the backup from the message's file, posts the notifications, reports
                // the count and shows a bulletin that carries a restart callback.
                BottomSheet bottomSheet = (SettingsImportSheet) first;
                MessageObject message = (MessageObject) second;
                BaseFragment orgaFragment = (BaseFragment) third;
                bottomSheet.dismiss();
                // The count is taken before restoreBackup runs, so it is measured against the
                // settings as they were before the restore.
                int changes = SettingsBackup.countChanges(SettingsBackup.readBackup(message));
                SettingsBackup.restoreBackup(MessageFiles.getFile(message), false);
                orgaFragment.getNotificationCenter().postNotification(NotificationCenter.settingsImported);
                orgaFragment.getNotificationCenter().postNotification(NotificationCenter.reloadInterface, new Object[0]);
                orgaFragment.getNotificationCenter().postNotification(NotificationCenter.reloadInterface);
                SettingsBackup.showChangesResult(changes, orgaFragment.getParentActivity());
                ListenerUtils.showBulletin(R.string.SettingsImported, "SettingsImported", new RestartCallback(orgaFragment), R.raw.forward, false, false);
                break;
            case 1:
                BottomSheet updateSheet = (UpdateSheet) first;
                LaunchActivity activity = (LaunchActivity) second;
                OWLENC.UpdateAvailable available = (OWLENC.UpdateAvailable) third;
                int style = UpdateSheet.style;
                // The version is recorded in memory and in preferences only when the download
                // actually started; the sheet is dismissed either way.
                boolean started = DownloadHelper.startDownload(activity, "appUpdate", UpdateFiles.getDownloadDir(), available.fileLink, available.version);
                if(started) {
                    int version = available.version;
                    OwlConfig.oldDownloadedVersion = version;
                    ConfigPreferences.putInt("oldDownloadedVersion", version);
                }
                updateSheet.dismiss();
                break;
            case 2:
                PopupController controller = (PopupController) first;
                PopupState state = (PopupState) second;
                PopupHost host = (PopupHost) third;
                PopupWindow popupWindow = controller.popupWindow;
                // The window may be null or already closed, so dismiss runs only when it is
                // showing. The state flag and the host callback run in every case.
                if(popupWindow != null && popupWindow.isShowing()) {
                    controller.popupWindow.dismiss();
                }
                state.showing = false;
                host.onPopupDismissed();
                break;
            case 3:
                // The cast types in each forwarding call define what a creator must store in the
                // three slots for that code.
                org.telegram.ui.OptionsActivity.onOptionClick((org.telegram.ui.OptionsActivity) first, (org.telegram.ui.OptionItem) second, (BaseFragment) third);
                break;
            case 4:
                org.telegram.ui.ChatActivity.onFrameClick((org.telegram.ui.ChatActivity) first, (ChatCell) second, (FrameLayout) third);
                break;
            case 5:
                // Here the handler receives third before second, so a creator must put the
                // MessageObject in second and the MessageAction in third.
                org.telegram.ui.ChatActivity.onMessageClick((org.telegram.ui.ChatActivity) first, (MessageAction) third, (MessageObject) second);
                break;
            case 6:
                PreviewItem item = (PreviewItem) first;
                ActionBarPopupWindow.ActionBarPopupWindowLayout previousMessageLayout = (ActionBarPopupWindow.ActionBarPopupWindowLayout) second;
                int[] ids = (int[]) third;
                Pattern pattern = org.telegram.ui.ChatActivity.publicMsgUrlPattern;
                // The swipe-back page opens when there is no item or when the item has loaded;
                // ids[0] names the page, so the array needs at least one element.
                if (item == null || item.isLoaded) {
                    previousMessageLayout.getSwipeBack().openPage(ids[0]);
                }
                break;
            case 7:
                // Case 7 also passes the clicked view itself to the handler.
                SelectionFragment.onSelectionClick((SelectionFragment) first, (SelectionItem[]) second, (SelectionCell) third, v);
                break;
            case 8:
                PopupDialog[] dialogs = (PopupDialog[]) first;
                Runnable onSelected = (Runnable) second;
                ChoiceCallback callback = (ChoiceCallback) third;
                // dialogs is a one-element holder. Its dismiss listener is removed before
                // onSelected runs, so closing the dialog afterwards no longer calls it. The chosen
                // value comes from the clicked view, which must be a ChoiceCell.
                Dialog dialog = dialogs[0];
                if (dialog != null) {
                    dialog.setOnDismissListener(null);
                }
                onSelected.run();
                callback.onChoice(((ChoiceCell) v).getValue());
                break;
            case 9:
                ArrayList previewTypesFinal = (ArrayList) first;
                Runnable createMapFinal = (Runnable) second;
                PopupDialogBuilder alertDialogF = (PopupDialogBuilder) third;
                // The view's tag is an index into previewTypesFinal; for example, tag 2 with the
                // list [0, 1, 3] stores type 3.
                int type = ((Integer)previewTypesFinal.get((int)v.getTag()));
                BuildFlags.mapPreviewType = type;
                SharedPreferences.Editor editor = MessagesPrefs.getPreferences().edit();
                editor.putInt("mapPreviewType", BuildFlags.mapPreviewType);
                // commit writes synchronously, so the choice is saved before the optional rebuild
                // runnable and the dialog's dismiss run.
                editor.commit();
                if (createMapFinal != null) {
                    createMapFinal.run();
                }
                alertDialogF.getDismissRunnable().run();
                break;
            case 10:
                // As in case 5, the handler takes third before second.
                org.telegram.ui.Components.LinkSheet.onLinkClick((org.telegram.ui.Components.LinkSheet) first, (BaseFragment) third, (LinkItem) second);
                break;
            case 11:
                BottomSheet gigagroupSheet = (GigagroupSheet) first;
                Context context = (Context) second;
                BaseFragment parentFragment = (BaseFragment) third;
                int sheetStyle = GigagroupSheet.style;
                // The sheet is dismissed first, then a new dialog asks for confirmation. The
                // positive button carries a SheetAction with code 19 bound to the sheet, and
                // Cancel has no listener, so it only closes the dialog.
                gigagroupSheet.dismiss();
                PopupDialogBuilder confirmBuilder = new PopupDialogBuilder(context);
                confirmBuilder.setTitle(LocaleController.getString(R.string.GigagroupConvertAlertTitle, "GigagroupConvertAlertTitle"));
                confirmBuilder.setMessage(AndroidUtilities.replaceTags(LocaleController.getString(R.string.GigagroupConvertAlertText, "GigagroupConvertAlertText")));
                confirmBuilder.setPositiveButton(LocaleController.getString(R.string.GigagroupConvertAlertConver, "GigagroupConvertAlertConver"), new SheetAction(gigagroupSheet, 19));
                confirmBuilder.setNegativeButton(LocaleController.getString(R.string.Cancel, "Cancel"), null);
                parentFragment.showDialog(confirmBuilder.create());
                break;
            case 12:
                SheetLauncher.onSheetClick((SheetLauncher) first, (BottomSheet) second, (BaseFragment) third);
                break;
            case 13:
                ChatEditor.onChatClick((ChatEditor) first, (ChatInfo) second, (BaseFragment) third);
                break;
            case 14:
                org.telegram.ui.Components.PhotoMenu.onMenuClick((org.telegram.ui.Components.PhotoMenu) first, (PhotoViewer) second, (PhotoEntry) third);
                break;
            case 15:
                org.telegram.ui.Components.SwitchGroup.onSwitchClick((org.telegram.ui.Components.SwitchGroup) first, (SwitchItem)second, (SwitchItem)third);
                break;
            case 16:
                ActionRunner.onRunClick((ActionRunner) first, (Runnable[]) second, (Pair2) third);
                break;
            case 17:
                PopupLauncher.onPopupClick((PopupLauncher) first, (PopupItem) second, (PopupBase) third);
                break;
            case 18:
                AddContactFragment.onContactClick((AddContactFragment) first, (Context) second, (ContactInfo) third);
                break;
            case 19:
                TextFragment.onTextClick((TextFragment) first, (String) second, (PopupDialogBuilder) third);
                break;
            case 20:
                PhotoViewer.onSheetButtonClick((PhotoViewer) first, (ViewerItem) second, (BottomSheet) third);
                break;
            case 21:
                ProfileActivity.onContactClick((ProfileActivity) first, (ContactInfo) second, (ProfileCell) third);
                break;
            default:
                // Any action code not listed above lands here, not only 22.
                org.telegram.ui.ScheduleActivity.onScheduleClick((org.telegram.ui.ScheduleActivity) first, (PopupBase) second, (ScheduleEntry) third);
                break;
        }
    }
}
