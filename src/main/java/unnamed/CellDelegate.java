/*
 * Listener for contact-row taps and message-cell events, where every method has a default. The
 * void defaults do nothing, the getters return null, and the boolean checks say no, except
 * isAccepted. An implementer therefore overrides only the events it reacts to, and the rest keep
 * these neutral answers.
 */
package unnamed;

import android.text.style.CharacterStyle;

import java.util.ArrayList;

import org.telegram.ui.Cells.CellView;
import org.telegram.ui.Cells.MessageCell;
import org.telegram.ui.DialogScreen;

/**
 * Told when a contact row is tapped, and of what happens to chat message cells; a delegate keeps
 * the default of each event it has nothing to do with.
 */
public interface CellDelegate {
    default void didPressed(ContactCell cell) {
    }

    /**
     * Unless overridden, no cell can be selected at any index.
     */
    default boolean canSelectCell(int index, MessageCell cell) {
        return false;
    }

    default void onAccountInfo(ChatInfo chat, String first, String second, String third, String fourth, int start, int end) {
    }

    default void onCellDetached(MessageCell cell) {
    }

    default void onItemAdded(ChatInfo chat) {
    }

    /**
     * A delegate that does not override this supplies no name, so a caller gets null for every id.
     */
    default String getNameForId(long id) {
        return null;
    }

    default void onCellAttached(MessageCell cell, CellButton button) {
    }

    default void onCellIndexChanged(int index, MessageCell cell) {
    }

    default void onCellMoved(MessageCell cell, CellOption option, int index, float x, float y) {
    }

    /**
     * By default no chat is handled, so a caller that checks this skips its handling for every
     * chat.
     */
    default boolean canHandleItem(ChatInfo chat) {
        return false;
    }

    default void onCellBound(MessageCell cell, CellButton button) {
    }

    default void onCellScrolled(MessageCell cell, float x, float y) {
    }

    default CharacterStyle getCellStyle(MessageCell cell) {
        return null;
    }

    default String getCellLabel(MessageCell cell) {
        return null;
    }

    default void onCellTouched(MessageCell cell) {
    }

    default CellView getCellView() {
        return null;
    }

    default void onCellDragged(MessageCell cell, float x, float y) {
    }

    /**
     * By default no cell can be edited with any option.
     */
    default boolean canEditCell(MessageCell cell, CellOption option) {
        return false;
    }

    default void onCellChanged(MessageCell cell, CellReaction reaction, boolean longPress) {
    }

    default DialogScreen getDialog() {
        return null;
    }

    default void onItemRemoved(ChatInfo chat) {
    }

    default void onCellFlung(MessageCell cell, float x, float y) {
    }

    /**
     * Returns false by default, so the long press is reported as unhandled.
     */
    default boolean onCellLongPress(MessageCell cell, ChatFull chatFull) {
        return false;
    }

    default void onCellHeld(int index, MessageCell cell) {
    }

    default void onCellReleased(MessageCell cell, CellButton button) {
    }

    default void onCellsUpdated(MessageCell cell, ArrayList items, int first, int second, int third) {
    }

    default boolean isCellEnabled(MessageCell cell) {
        return false;
    }

    default void onCellCleared(int index, MessageCell cell) {
    }

    default void onCellStyled(MessageCell cell, CharacterStyle style, boolean longPress) {
    }

    /**
     * The one boolean check whose default is yes: a delegate that ignores it accepts every chat.
     */
    default boolean isAccepted(ChatInfo chat) {
        return true;
    }

    default void onCellDrag(MessageCell cell, ChatFull chatFull, float x, float y) {
    }

    default void onCellRecycled(MessageCell cell) {
    }

    default void onCellRequested(MessageCell cell) {
    }

    default void onCellIdChanged(MessageCell cell, long id) {
    }

    default void onCellUnused(MessageCell cell) {
    }
}
