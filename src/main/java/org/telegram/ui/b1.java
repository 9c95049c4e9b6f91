package org.telegram.ui;

/**
 * The delegate that a chat screen (a_2) hands to the add-contact screen.
 */
public class b1 {
    public final G2 a_2;

    public b1(G2 chat) {
        a_2 = chat;
    }
}
