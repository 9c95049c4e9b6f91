package org.telegram.ui;

import org.telegram.ui.ActionBar.BaseFragment;

/**
 * The chat screen of a user, as adding the user to the contacts reaches it: its bar that offers
 * to add the user.
 */
public class G2 extends BaseFragment {
    public boolean addToContactsBarVisible = true;

    /** The user was added to the contacts: the bar goes. */
    public static void V4(G2 chat) {
        chat.addToContactsBarVisible = false;
    }

    /** The option picked for a user of the chat, and for which one. */
    public int pickedOption = -1;
    public Object pickedFor;

    public static void D3(G2 chat, int index, unnamed.ChatFull user) {
        chat.pickedOption = index;
        chat.pickedFor = user;
    }

    public static void v4(G2 chat, int index, boolean[] checks) {
        checks[index] = !checks[index];
    }
}
