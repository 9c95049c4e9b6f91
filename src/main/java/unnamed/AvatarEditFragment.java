package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.Components.AvatarDrawable;

/**
 * Avatar editing screen: the avatar shows clipped to a 40dp circle; it keeps the option picked for
 * a chat.
 */
public class AvatarEditFragment extends BaseFragment {
    public ImageView avatarView;
    public ChatInfo chat;
    public int option;
    public int optionValue;

    public void applyOption(ChatInfo chat, int option, int value) {
        this.chat = chat;
        this.option = option;
        this.optionValue = value;
    }

    @Override
    public View createView(Context context) {
        FrameLayout frameLayout = new FrameLayout(context);
        avatarView = new ImageView(context);
        avatarView.setImageDrawable(new AvatarDrawable(null));
        avatarView.setOutlineProvider(new CircleOutlineProvider40(this));
        avatarView.setClipToOutline(true);
        frameLayout.addView(avatarView, new FrameLayout.LayoutParams(AndroidUtilities.dp(40), AndroidUtilities.dp(40), Gravity.CENTER));
        return fragmentView = frameLayout;
    }
}
