package org.telegram.ui;

/** The attach menu of a chat screen, which opens the poll screen; chatFragment is that chat. */
public class ParentFragment {
    public final PollSender chatFragment;

    public ParentFragment(PollSender chatFragment) {
        this.chatFragment = chatFragment;
    }
}
