/*
 * Delivers background loader results on a looper thread, which is the main looper unless another
 * looper is given. For type 0, a message with what 1 carries a TaskResult, and its task and first
 * data element go back to the task's loader. A cancelled task only hands control to the loader's
 * pending task. A live current task pushes its result into the loader's listener. Either path
 * releases the task's done latch in a finally block, and any other type uses Handler's default
 * handling.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import java.util.Objects;
import java.util.concurrent.CountDownLatch;

public class MainThreadDispatchHandler extends Handler {
    /**
     * Fixed at construction; only 0 has message handling of its own.
     */
    public final int type;

    public MainThreadDispatchHandler() {
        super(Looper.getMainLooper());
        this.type = 0;
    }

    public MainThreadDispatchHandler(Looper looper, Handler.Callback callback, int type) {
        super(looper, callback);
        this.type = type;
    }

    public MainThreadDispatchHandler(Looper looper, int type) {
        super(looper);
        this.type = type;
    }

    @Override
    public void handleMessage(Message message) {
        switch (this.type) {
            case 0:
                TaskResult value = (TaskResult) message.obj;
                int what = message.what;
                // Only what 1 delivers a result; what 2 just requires a non-null task, and other
                // codes are dropped.
                if (what != 1) {
                    if (what == 2) {
                        Objects.requireNonNull(value.task);
                        return;
                    }
                    return;
                }
                LoaderTask task = value.task;
                Object result = value.data[0];
                if (task.cancelled.get()) {
                    CountDownLatch countDownLatch = task.done;
                    try {
                        TaskLoader loader = task.loader;
                        // Acts only while this task is still the one being cancelled, so a result
                        // from some other cancelled task cannot clear the slot.
                        if (loader.cancellingTask == task) {
                            SystemClock.uptimeMillis();
                            loader.cancellingTask = null;
                            loader.runPendingTask();
                        }
                    } finally {
                        countDownLatch.countDown();
                    }
                } else {
                    try {
                        TaskLoader loader = task.loader;
                        // A task that is no longer current has its result discarded; it can at
                        // most release the cancelling slot and start the pending task.
                        if (loader.currentTask != task) {
                            if (loader.cancellingTask == task) {
                                SystemClock.uptimeMillis();
                                loader.cancellingTask = null;
                                loader.runPendingTask();
                            }
                        } else if (!loader.abandoned) {
                            SystemClock.uptimeMillis();
                            loader.currentTask = null;
                            LoadCompleteListener listener = loader.listener;
                            if (listener != null) {
                                ResultLiveData liveData = (ResultLiveData) listener;
                                // LiveData's setValue is allowed only on the main thread, so a
                                // call from another looper goes through postValue.
                                if (Looper.myLooper() == Looper.getMainLooper()) {
                                    liveData.setValue(result);
                                } else {
                                    liveData.postValue(result);
                                }
                            }
                        }
                    } finally {
                        task.done.countDown();
                    }
                }
                // Reached only if the block above did not throw; by then the latch has already
                // been released.
                task.status = 3;
                return;
            default:
                super.handleMessage(message);
                return;
        }
    }
}
