package unnamed;

import org.telegram.ui.ActionBar.BaseFragment;

/** Screen that edits a chat's settings. */
public class ChatEditor extends BaseFragment {
    public ChatInfo chat;

    public static void onChatClick(ChatEditor editor, ChatInfo chat, BaseFragment parent) {
        editor.chat = chat;
        parent.presentFragment(editor);
    }
}
