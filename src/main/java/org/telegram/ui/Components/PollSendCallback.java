/*
 * Wraps a poll send as a Runnable. The constructor captures the listener, the poll, the params map
 * and the mode, and run passes all four unchanged to PollSendListener.sendPoll, so the send can be
 * queued and run later.
 */
package org.telegram.ui.Components;

import java.util.HashMap;

import org.telegram.tgnet.TLRPC$TL_messageMediaPoll;

import unnamed.PollSendListener;

/** Sends the poll once the account's access was granted. */
public final class PollSendCallback implements Runnable {
    private final PollSendListener listener;
    private final TLRPC$TL_messageMediaPoll poll;
    private final HashMap params;
    private final int mode;

    public PollSendCallback(PollSendListener listener, TLRPC$TL_messageMediaPoll poll, HashMap params, int mode) {
        this.listener = listener;
        this.poll = poll;
        this.params = params;
        this.mode = mode;
    }

    @Override
    public void run() {
        PollSendListener.sendPoll(listener, poll, params, mode);
    }
}
