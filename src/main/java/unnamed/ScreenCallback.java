/*
 * Consumer2 that ignores the notification it receives and calls ChatScreen.handleCallback with the
 * screen, sender, chat id, hook and action bar captured at construction.
 */
package unnamed;

public final class ScreenCallback implements Consumer2 {
    public final org.telegram.ui.ChatScreen screen;
    public final Provider sender;
    public final Long chatId;
    public final Hook callback;
    public final org.telegram.ui.ActionBar.ActionBar actionBar;

    public ScreenCallback(Long chatId, Provider sender, org.telegram.ui.ActionBar.ActionBar actionBar, Hook callback, org.telegram.ui.ChatScreen screen) {
        this.screen = screen;
        this.sender = sender;
        this.chatId = chatId;
        this.callback = callback;
        this.actionBar = actionBar;
    }

    @Override
    public final void accept(Object notification) {
        // The cast throws ClassCastException for a non-Runnable notification; the Runnable itself
        // is never run or passed on.
        Runnable action = (Runnable) notification;
        org.telegram.ui.ChatScreen.handleCallback(screen, sender, chatId, callback, actionBar);
    }
}
