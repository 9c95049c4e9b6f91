package org.telegram.ui.Cells;

/** The pinned message cell of a chat. */
public class PinnedMessageCell {
}
