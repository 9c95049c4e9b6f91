package org.telegram.ui;

import java.util.ArrayList;

import org.telegram.ui.ActionBar.BaseFragment;

import unnamed.MessageObject;
import unnamed.MessagesController;

/** Forwards a message: the chats picked on the DialogsScreen it opened each get its text; the list closes itself once the pick is accepted. */
public class ForwardTargetScreen extends BaseFragment {
    public final MessageObject message;

    public ForwardTargetScreen(MessageObject message) {
        this.message = message;
    }

    public static void onDialogsPicked(ForwardTargetScreen screen, DialogsScreen dialogsScreen, ArrayList dialogs) {
        MessagesController controller = MessagesController.getInstance(screen.message.currentAccount);
        for (Object dialogId : dialogs) {
            controller.sendMessage(screen.message.message.message, (Long) dialogId, 0);
        }
    }
}
