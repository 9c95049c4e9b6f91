package org.telegram.ui.Cells;

/**
 * A chat message row, as the chat-cell delegate is told of it.
 */
public class MessageCell {
}
