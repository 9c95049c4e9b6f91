package org.telegram.ui;

/**
 * The delegate that a chat screen (chat) hands to the add-contact screen.
 */
public class AddContactDelegate {
    public final ReplyScreen chat;

    public AddContactDelegate(ReplyScreen chat) {
        this.chat = chat;
    }
}
