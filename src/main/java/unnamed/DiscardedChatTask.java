/*
 * Runnable that applies a discarded encrypted chat. It puts the chat into the messages controller
 * and posts encryptedChatUpdated with the chat. Mode 0 also writes the chat to storage before the
 * notification. Any other mode skips the storage write.
 */
package unnamed;

import org.telegram.tgnet.TLRPC$TL_encryptedChatDiscarded;

public final class DiscardedChatTask implements Runnable {
    public final int mode;
    public final SecretChatHelper account;
    public final TLRPC$TL_encryptedChatDiscarded chat;

    public DiscardedChatTask(SecretChatHelper owner,
            TLRPC$TL_encryptedChatDiscarded savedChat, int selectedMode) {
        mode = selectedMode;
        account = owner;
        chat = savedChat;
    }

    @Override
    public final void run() {
        int index = NotificationCenter.encryptedChatUpdated;
        // SecretChatHelper is used through BaseController's accessor methods.
        BaseController a = account;
        TLRPC$TL_encryptedChatDiscarded c = chat;
        switch (mode) {
            case 0 -> {
                a.getMessagesController().putEncryptedChat(c, false);
                a.getMessagesStorage().updateEncryptedChat(c);
                a.getNotificationCenter().postNotificationName(index, c);
            }
            default -> {
                a.getMessagesController().putEncryptedChat(c, false);
                a.getNotificationCenter().postNotificationName(index, c);
            }
        }
    }
}
