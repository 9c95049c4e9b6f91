/*
 * Shows a chat's avatar as an AvatarDrawable in a 40dp ImageView clipped by
 * CircleOutlineProvider40. Its colour comes from the per-account preference named avatar_color
 * plus the chat id. A tap opens a dialog with one 48dp swatch per COLORS entry. Tapping a swatch
 * calls a DialogClickListener for that index and then dismisses the dialog; applyOption stores the
 * chosen index and recolours the drawable.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.Components.AvatarDrawable;

/**
 * Avatar editing screen of a chat (argument chat_id): the avatar shows clipped to a 40dp circle; a
 * tap on it offers the colours, and the picked one (option 900) is applied and saved.
 */
public class AvatarEditFragment extends BaseFragment {
    /**
     * The stored preference values are indexes into this array, not colours, so they must stay
     * within 0 to 2.
     */
    public static final int[] COLORS = {0xffe56555, 0xff5fbed5, 0xff76c84d};
    public ImageView avatarView;
    public ChatInfo chat;

    public AvatarEditFragment(Bundle args) {
        super(args);
    }

    /**
     * value is saved under avatar_color plus the chat id and then used as the COLORS index, so the
     * preference and the drawable agree.
     */
    public void applyOption(ChatInfo chat, int option, int value) {
        MessagesController.getPreferences(currentAccount).edit().putInt("avatar_color" + chat.id, value).apply();
        ((AvatarDrawable) avatarView.getDrawable()).setColor(COLORS[value]);
    }

    @Override
    public View createView(Context context) {
        FrameLayout frameLayout = new FrameLayout(context);
        avatarView = new ImageView(context);
        chat = new ChatInfo();
        chat.id = arguments.getLong("chat_id");
        AvatarDrawable drawable = new AvatarDrawable(null);
        drawable.setColor(COLORS[MessagesController.getPreferences(currentAccount).getInt("avatar_color" + chat.id, 0)]);
        avatarView.setImageDrawable(drawable);
        avatarView.setOnClickListener(v -> {
            LinearLayout list = new LinearLayout(context);
            // The dialog is created before the swatches so each swatch's click can pass it to the
            // listener and then close it.
            AlertDialog dialog = new AlertDialog.Builder(context).setView(list).create();
            for (int a = 0; a < COLORS.length; a++) {
                View row = new View(context);
                row.setBackgroundColor(COLORS[a]);
                // Each swatch gets its own listener carrying its index a, taken from the loop at
                // the time the swatch is made.
                DialogClickListener listener = new DialogClickListener(this, chat, a, 8);
                row.setOnClickListener(r -> {
                    listener.onClick(dialog, 0);
                    dialog.dismiss();
                });
                list.addView(row, new LinearLayout.LayoutParams(AndroidUtilities.dp(48), AndroidUtilities.dp(48)));
            }
            showDialog(dialog);
        });
        avatarView.setOutlineProvider(new CircleOutlineProvider40(this));
        avatarView.setClipToOutline(true);
        frameLayout.addView(avatarView, new FrameLayout.LayoutParams(AndroidUtilities.dp(40), AndroidUtilities.dp(40), Gravity.CENTER));
        return fragmentView = frameLayout;
    }
}
