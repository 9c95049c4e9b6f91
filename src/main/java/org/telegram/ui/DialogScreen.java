package org.telegram.ui;

/**
 * The chat screen that a chat-cell delegate belongs to.
 */
public class DialogScreen {
}
