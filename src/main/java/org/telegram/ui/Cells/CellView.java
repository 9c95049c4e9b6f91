package org.telegram.ui.Cells;

/**
 * The view a chat-cell delegate hands out for its cells.
 */
public class CellView {
}
