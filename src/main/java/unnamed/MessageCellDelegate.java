/*
 * An interface that chat message cells call back into, passing themselves as the cell argument in
 * most methods. Its boolean methods are queries a cell can ask: selection mode, search, keyboard,
 * hidden messages, chat preview, whether it may draw outside, open or show a chat, or perform an
 * action. The void methods report presses, long presses, touches, double taps, releases, media
 * start and stop, duration changes, and attach, detach and layout. A few return data for the cell:
 * a highlight style, an admin label, a chat title, the parent screen and a pinned cell.
 */
package unnamed;

import android.text.style.CharacterStyle;

import java.util.ArrayList;

/**
 * Told of what happens to a chat's message cells, and asked what they may do.
 */
public interface MessageCellDelegate {
    boolean isInSelectionMode();

    void onAttached();

    void onScrollStopped();

    /**
     * Takes the chat plus four strings and two ints, which are passed through without
     * interpretation here.
     */
    void onChatDetailsRequested(ChatInfo chatInfo, String s, String s2, String s3, String s4, int n, int n2);

    void onChatSelected(ChatInfo chatInfo);

    boolean isSearchActive();

    boolean isKeyboardVisible();

    /**
     * The int comes first and the cell second, in the reverse order of most other callbacks.
     */
    boolean handleLongPress(int n, org.telegram.ui.Cells.ChatMessageCell cell);

    boolean isPinnedBottom();

    boolean isMessageHidden(int n);

    boolean isInChatPreview();

    void onDocumentPressed(org.telegram.ui.Cells.ChatMessageCell cell, CellDocument document, boolean b);

    void onImagePressed(int n, org.telegram.ui.Cells.ChatMessageCell cell);

    void onButtonPressed(int n, org.telegram.ui.Cells.ChatMessageCell cell);

    void onButtonLongPressed(int n, org.telegram.ui.Cells.ChatMessageCell cell);

    void onCellLongPressed(org.telegram.ui.Cells.ChatMessageCell cell);

    boolean canDrawOutside(org.telegram.ui.Cells.ChatMessageCell cell);

    void onDurationChanged(org.telegram.ui.Cells.ChatMessageCell cell, long n);

    void onSelectionCleared();

    void onAvatarPressed(org.telegram.ui.Cells.ChatMessageCell cell);

    void onMediaStopped();

    /**
     * Returns the screen object the cells belong to, typed as m7.
     */
    org.telegram.ui.m7 getParentScreen();

    void onLinkLongPressed(org.telegram.ui.Cells.ChatMessageCell cell, CellLink link);

    CharacterStyle getHighlightStyle(org.telegram.ui.Cells.ChatMessageCell cell);

    void onCellPressed(org.telegram.ui.Cells.ChatMessageCell cell);

    void onShareButtonPressed(org.telegram.ui.Cells.ChatMessageCell cell);

    void onMediaStarted();

    void onLinkPressed(org.telegram.ui.Cells.ChatMessageCell cell, CellLink link);

    void onCellReleased(org.telegram.ui.Cells.ChatMessageCell cell, float n, float n2);

    void onCellDoubleTapped(org.telegram.ui.Cells.ChatMessageCell cell, float n, float n2);

    void onEntryPressed(org.telegram.ui.Cells.ChatMessageCell cell, CellEntry entry, float n, float n2);

    void onCellTouched(org.telegram.ui.Cells.ChatMessageCell cell, float n, float n2);

    String getAdminLabel(org.telegram.ui.Cells.ChatMessageCell cell);

    /**
     * Passes the grouped items as a raw list, together with three ints.
     */
    void onGroupedItemsPressed(org.telegram.ui.Cells.ChatMessageCell cell, ArrayList list, int n, int n2, int n3);

    /**
     * Carries the pressed button, an int, and two float coordinates.
     */
    void onInlineButtonPressed(org.telegram.ui.Cells.ChatMessageCell cell, CellButton button, int n, float n2, float n3);

    boolean canPerformAction(ActionItem item);

    void onReplyPressed(org.telegram.ui.Cells.ChatMessageCell cell);

    void onChatOpened(ChatInfo chatInfo);

    void onKeyboardClosed();

    boolean canOpenChat(ChatInfo chatInfo);

    /**
     * Takes the span that was pressed as a CharacterStyle, plus a flag.
     */
    void onStylePressed(org.telegram.ui.Cells.ChatMessageCell cell, CharacterStyle characterStyle, boolean b);

    void onLinkShown(org.telegram.ui.Cells.ChatMessageCell cell, CellLink link);

    /**
     * Looks up a title by a long id rather than by a ChatInfo object.
     */
    String getChatTitle(long id);

    boolean canShowChat(ChatInfo chatInfo);

    void onDetached();

    void onLayoutDone();

    org.telegram.ui.Cells.PinnedMessageCell getPinnedCell();

    /**
     * Unlike onInlineButtonPressed, this returns a boolean to the cell.
     */
    boolean onInlineButtonLongPressed(org.telegram.ui.Cells.ChatMessageCell cell, CellButton button);

    boolean onEntryLongPressed(org.telegram.ui.Cells.ChatMessageCell cell, CellEntry entry);

    void onHashtagPressed(String hashtag);
}
