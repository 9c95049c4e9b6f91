package unnamed;

import android.os.SystemClock;
import android.util.LongSparseArray;

import org.telegram.tgnet.TLRPC$TL_groupCallParticipant;

/** A group call's participants waiting to expire. */
public class GroupCallSession {
    public final LongSparseArray<Object> pending = new LongSparseArray<>();
    public AccountInstance owner;
    public final Runnable rescheduler = new TaskRunnable4(this, 16);
    public long chatId;
    public Call call;

    /** A participant (a user, or a chat by its negated id) was updated; it expires 500 ms after its last update. */
    public void onParticipantUpdate(long key, TLRPC$TL_groupCallParticipant participant) {
        participant.last_update_uptime = SystemClock.uptimeMillis();
        pending.put(key, participant);
        AndroidUtilities.cancelRunOnUIThread(rescheduler);
        AndroidUtilities.runOnUIThread(rescheduler, 550L);
    }

    public static class Call {
        public long id;
    }
}
