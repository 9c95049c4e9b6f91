package unnamed;

import android.util.LongSparseArray;

/** A group call's participants waiting to expire. */
public class GroupCallSession {
    public final LongSparseArray<Object> pending = new LongSparseArray<>();
    public AccountInstance owner;
    public final Runnable rescheduler = new TaskRunnable4(this, 16);
    public long chatId;
    public Call call;

    public static class Call {
        public long id;
    }
}
