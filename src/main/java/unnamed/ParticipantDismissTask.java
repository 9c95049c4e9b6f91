/*
 * Runs after a channel-participant lookup has finished. It closes the progress dialog held in the
 * first slot of a shared array and turns the lookup result into a status code. It then passes that
 * code, with every captured argument, to ObjectUtils2.dismissParticipant. The constructor captures
 * all state in final fields, so the task can be posted and run later as a plain Runnable.
 */
package unnamed;

import android.util.SparseArray;

import org.telegram.tgnet.TLRPC$TL_channelParticipantAdmin;
import org.telegram.tgnet.TLRPC$TL_channelParticipantCreator;
import org.telegram.tgnet.TLRPC$TL_channels_channelParticipant;
import org.telegram.tgnet.TLRPC$TL_error;
import org.telegram.ui.ActionBar.ActionBarHost;

public final class ParticipantDismissTask implements Runnable {
    public final boolean flag;
    public final Provider[] dialogs;
    public final TLResponse participant;
    public final TLRPC$TL_error error;
    public final ActionBarHost actionBar;
    public final ChatFull chatInfo;
    public final UserInfo userInfo;
    public final BanUserCallback callback;
    public final MessagesHolder messages;
    public final ChatInfo parentFragment;
    public final long dialogId;
    public final SparseArray[] sparseArrays;
    public final ParticipantListener listener;
    public final Runnable onSuccess;
    public final Runnable onFailure;
    public final Presenter presenter;

    /**
     * Parameter names and field names differ here: the ChatInfo argument is stored in
     * parentFragment, the ChatFull argument in chatInfo, and single in flag.
     */
    public ParticipantDismissTask(long dialogId, Runnable onSuccess, Runnable onFailure, ParticipantListener participantListener, ChatInfo chatInfo, TLResponse participant, UserInfo userInfo, MessagesHolder messagesHolder, BanUserCallback callback, TLRPC$TL_error error, ChatFull chatFull, ActionBarHost actionBar, Presenter presenter, boolean single, SparseArray[] sparseArrayArr, Provider[] dialogArr) {
        this.dialogs = dialogArr;
        this.participant = participant;
        this.error = error;
        this.actionBar = actionBar;
        this.chatInfo = chatFull;
        this.userInfo = userInfo;
        this.callback = callback;
        this.messages = messagesHolder;
        this.dialogId = dialogId;
        this.parentFragment = chatInfo;
        this.sparseArrays = sparseArrayArr;
        this.listener = participantListener;
        this.flag = single;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        Provider[] dialogArr = this.dialogs;
        ActionBarHost actionBar = this.actionBar;
        ChatFull chatFull = this.chatInfo;
        UserInfo userInfo = this.userInfo;
        BanUserCallback callback = this.callback;
        MessagesHolder messagesHolder = this.messages;
        long dialogId = this.dialogId;
        ChatInfo chatInfo = this.parentFragment;
        SparseArray[] sparseArrayArr = this.sparseArrays;
        ParticipantListener participantListener = this.listener;
        boolean single = this.flag;
        Runnable onSuccess = this.onSuccess;
        Runnable onFailure = this.onFailure;
        Presenter presenter = this.presenter;
        // Dismissing is wrapped so that any throwable, including a NullPointerException from an
        // already empty slot, cannot stop the status from being computed and forwarded.
        try {
            dialogArr[0].dismiss();
        } catch (Throwable unused) {
        }
        // Clearing the slot lets other code holding the same array see that the dialog is gone.
        dialogArr[0] = null;
        int status = 0;
        TLResponse participant = this.participant;
        // With a lookup result, status is 2 only when the participant is an admin or the creator,
        // and 0 otherwise. The response is cast to TL_channels_channelParticipant, so any other
        // response type throws ClassCastException here.
        if (participant != null) {
            ParticipantInfo participantInfo = ((TLRPC$TL_channels_channelParticipant) participant).participant;
            status = participantInfo instanceof TLRPC$TL_channelParticipantAdmin || participantInfo instanceof TLRPC$TL_channelParticipantCreator ? 2 : 0;
        } else {
            TLRPC$TL_error error = this.error;
            // Without a result, a null error or any error text other than USER_NOT_PARTICIPANT
            // gives 2. Only that exact text leaves status at 0.
            if (error == null || !"USER_NOT_PARTICIPANT".equals(error.text)) {
                status = 2;
            }
        }
        ObjectUtils2.dismissParticipant(actionBar, chatFull, userInfo, callback, messagesHolder, dialogId, chatInfo, sparseArrayArr, participantListener, single, status, onSuccess, onFailure, presenter);
    }
}
