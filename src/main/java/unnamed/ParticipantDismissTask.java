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

    public ParticipantDismissTask(long j, Runnable runnable, Runnable runnable2, ParticipantListener participantListener, ChatInfo chatInfo, TLResponse participant, UserInfo userInfo, MessagesHolder messagesHolder, BanUserCallback participantListener2, TLRPC$TL_error error, ChatFull chatFull, ActionBarHost actionBar, Presenter presenter, boolean z, SparseArray[] sparseArrayArr, Provider[] dialogArr) {
        this.dialogs = dialogArr;
        this.participant = participant;
        this.error = error;
        this.actionBar = actionBar;
        this.chatInfo = chatFull;
        this.userInfo = userInfo;
        this.callback = participantListener2;
        this.messages = messagesHolder;
        this.dialogId = j;
        this.parentFragment = chatInfo;
        this.sparseArrays = sparseArrayArr;
        this.listener = participantListener;
        this.flag = z;
        this.onSuccess = runnable;
        this.onFailure = runnable2;
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        Provider[] dialogArr = this.dialogs;
        ActionBarHost actionBar = this.actionBar;
        ChatFull chatFull = this.chatInfo;
        UserInfo UserInfo = this.userInfo;
        BanUserCallback participantListener2 = this.callback;
        MessagesHolder messagesHolder = this.messages;
        long j = this.dialogId;
        ChatInfo chatInfo = this.parentFragment;
        SparseArray[] sparseArrayArr = this.sparseArrays;
        ParticipantListener participantListener = this.listener;
        boolean z = this.flag;
        Runnable runnable = this.onSuccess;
        Runnable runnable2 = this.onFailure;
        Presenter presenter = this.presenter;
        // Any failure while dismissing is ignored so the result is still delivered. The slot is
        // cleared afterwards in the array shared with the caller.
        try {
            dialogArr[0].dismiss();
        } catch (Throwable unused) {
        }
        dialogArr[0] = null;
        int i = 0;
        // Status passed on: 2 for an admin or creator. 0 for any other participant, or when the
        // error is USER_NOT_PARTICIPANT. 2 for every other error, including a missing one.
        TLResponse participant = this.participant;
        if (participant != null) {
            // The cast throws ClassCastException if the response is not
            // TL_channels_channelParticipant.
            ParticipantInfo participantInfo = ((TLRPC$TL_channels_channelParticipant) participant).participant;
            i = participantInfo instanceof TLRPC$TL_channelParticipantAdmin || participantInfo instanceof TLRPC$TL_channelParticipantCreator ? 2 : 0;
        } else {
            TLRPC$TL_error error = this.error;
            if (error == null || !"USER_NOT_PARTICIPANT".equals(error.text)) {
                i = 2;
            }
        }
        ObjectUtils2.dismissParticipant(actionBar, chatFull, UserInfo, participantListener2, messagesHolder, j, chatInfo, sparseArrayArr, participantListener, z, i, runnable, runnable2, presenter);
    }
}
