package unnamed;

import org.telegram.ui.ActionBar.BaseFragment;

/**
 * Stand-in for the chat photo editor, which is not in this program: it keeps the option picked
 * for a chat.
 */
public class AvatarEditFragment extends BaseFragment {
    public ChatInfo chat;
    public int option;
    public int optionValue;

    public void applyOption(ChatInfo chat, int option, int value) {
        this.chat = chat;
        this.option = option;
        this.optionValue = value;
    }
}
