package org.telegram.ui;

import java.util.regex.Pattern;

import org.telegram.ui.ActionBar.BaseFragment;

/**
 * The chat screen of a user, as adding the user to the contacts reaches it: its bar that offers
 * to add the user.
 */
public class G2 extends BaseFragment {
    /** Link pattern of public message URLs; set by the chat code that matches them. */
    public static Pattern publicMsgUrlPattern;
    public boolean addToContactsBarVisible = true;

    /** The user was added to the contacts: the bar goes. */
    public static void V4(G2 chat) {
        chat.addToContactsBarVisible = false;
    }
}
