package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.os.Process;
import android.widget.LinearLayout;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

import it.owlgram.android.R;

/**
 * File and equality helpers.
 */
public final class ObjectUtils2 {
    private ObjectUtils2() {
    }

    /** A new empty file in the cache directory, or null when none can be made. */
    public static File getTempFile(Context context) {
        File cacheDir = context.getCacheDir();
        if (cacheDir == null) {
            return null;
        }
        String prefix = ".font" + Process.myPid() + "-" + Process.myTid() + "-";
        for (int i = 0; i < 100; i++) {
            File file = new File(cacheDir, prefix + i);
            try {
                if (file.createNewFile()) {
                    return file;
                }
            } catch (IOException e) {
                // try the next name
            }
        }
        return null;
    }

    public static boolean copyStreamToFile(File file, InputStream stream) {
        // InputStream.transferTo needs API 33; the app runs from API 21.
        try (FileOutputStream out = new FileOutputStream(file, false)) {
            byte[] buffer = new byte[8192];
            for (int read; (read = stream.read(buffer)) != -1; ) {
                out.write(buffer, 0, read);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean copyResourceToFile(File file, Resources resources, int resourceId) {
        InputStream stream = null;
        try {
            stream = resources.openRawResource(resourceId);
            return copyStreamToFile(file, stream);
        } finally {
            closeQuietly(stream);
        }
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                // nothing to do
            }
        }
    }

    /** True when both are null or a equals b. */
    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }

    /** Asks the user to let the signed-in account act; onGranted runs when allowed. */
    public static void requestAccess(Context context, int account, Runnable onGranted) {
        User user = MessagesController.getInstance(account).getUser(UserConfig.getInstance(account).clientUserId);
        new android.app.AlertDialog.Builder(context)
                .setMessage(context.getString(R.string.SendAsAccount, user == null ? "" : user.first_name))
                .setPositiveButton(LocaleController.getString(R.string.OK), (d, w) -> onGranted.run())
                .setNegativeButton(LocaleController.getString(R.string.Cancel), null).show();
    }

    /** Runs the task for the dialog key once the user confirms it; the callback gets code 0. */
    public static void runTask(org.telegram.ui.ActionBar.BaseFragment fragment, long key, ResultCallback callback, CharSequence title) {
        MessagesController controller = MessagesController.getInstance(fragment.getCurrentAccount());
        String name = key > 0 ? (controller.getUser(key) == null ? "" : controller.getUser(key).first_name) : (controller.getChat(-key) == null ? "" : controller.getChat(-key).title);
        fragment.showDialog(new android.app.AlertDialog.Builder(fragment.getParentActivity()).setTitle(title)
                .setMessage(fragment.getParentActivity().getString(R.string.SendToChat, name))
                .setPositiveButton(LocaleController.getString(R.string.OK), (d, w) -> callback.onResult(0, new java.util.ArrayList()))
                .setNegativeButton(LocaleController.getString(R.string.Cancel), null).create());
    }

    /**
     * Asks to delete the selected messages (selected[0]) of the dialog. A ban of their sender is
     * offered when one sender sent them all (single), it is a plain member or gone (status 0) and
     * the current user may ban; onSuccess runs after the deletion is sent, onFailure on cancel.
     */
    public static void dismissParticipant(org.telegram.ui.ActionBar.ActionBarHost host, ChatFull user, UserInfo rights, BanUserCallback banner, MessagesHolder holder,
                                          long dialogId, ChatInfo chat, android.util.SparseArray[] selected, ParticipantListener deleter, boolean single, int status,
                                          Runnable onSuccess, Runnable onFailure, Presenter presenter) {
        Context context = host.getParentActivity();
        android.widget.CheckBox ban = new android.widget.CheckBox(context);
        User sender = user == null ? null : MessagesController.getInstance(host.getCurrentAccount()).getUser(user.id);
        ban.setText(context.getString(R.string.DeleteBanUser, sender == null ? "" : sender.first_name));
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context)
                .setMessage(context.getString(R.string.DeleteMessagesCount, selected[0].size()))
                .setPositiveButton(LocaleController.getString(R.string.Delete), (d, w) -> {
                    java.util.ArrayList<Integer> ids = new java.util.ArrayList<>();
                    for (int i = 0; i < selected[0].size(); i++) {
                        ids.add(selected[0].keyAt(i));
                    }
                    deleter.deleteMessages(dialogId, ids);
                    if (ban.isChecked()) {
                        banner.banUser(chat, user);
                    }
                    holder.clearSelection();
                    onSuccess.run();
                })
                .setNegativeButton(LocaleController.getString(R.string.Cancel), (d, w) -> onFailure.run());
        if (single && status == 0 && user != null && rights.admin_rights != null && rights.admin_rights.ban_users) {
            builder.setView(ban);
        }
        presenter.showDialog(builder.create());
    }

    /** Sizes and margins in dp; -1 and -2 are match and wrap parent. */
    public static LinearLayout.LayoutParams createLinear(int width, int height, int gravity, int left, int top, int right, int bottom) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width < 0 ? width : AndroidUtilities.dp(width), height < 0 ? height : AndroidUtilities.dp(height));
        params.gravity = gravity;
        params.setMargins(AndroidUtilities.dp(left), AndroidUtilities.dp(top), AndroidUtilities.dp(right), AndroidUtilities.dp(bottom));
        return params;
    }

    public static LinearLayout.LayoutParams linearLayoutParams(int width, int height) {
        return new LinearLayout.LayoutParams(width, height);
    }
}
