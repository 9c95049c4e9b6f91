/*
 * Callable whose call() branches on taskType. Type 0 runs a LoaderTask's background load at
 * lowered thread priority and always posts the outcome back to the task. Type 1 looks up a
 * ShortcutEntry by string key in the saver's shortcut map. Any other type decodes the bitmap file
 * named by the ShortcutEntry passed as the argument. Constructors fix the type, so one instance
 * only ever takes one branch.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.os.Binder;

import androidx.sharetarget.ShortcutInfoCompatSaverImpl;

import java.util.concurrent.Callable;

public final class BackgroundDecodeTask implements Callable {
    public final int taskType;
    public final Object target;
    public Object argument;

    // taskType == 0
    public BackgroundDecodeTask(LoaderTask decodeTask) {
        taskType = 0;
        target = decodeTask;
    }

    // taskType == 1 или 2
    public BackgroundDecodeTask(ShortcutInfoCompatSaverImpl cacheManager, Object arg, int type) {
        taskType = type;
        target = cacheManager;
        argument = arg;
    }

    @Override
    public final Object call() {
        int type = taskType;
        Object obj = target;
        switch (type) {
            case 0 -> {
                LoaderTask task = (LoaderTask) obj;
                // taskInvoked is set before any work, so it is already true whether the load
                // succeeds or fails.
                task.taskInvoked.set(true);
                Object result = null;
                try {
                    // Priority 10 is Android's background thread priority, so the load yields to
                    // the UI thread.
                    android.os.Process.setThreadPriority(10);
                    LoaderTask t = (LoaderTask) obj;
                    try {
                        result = t.loader.loadInBackground();
                    } catch (CanceledOperationException te) {
                        // A cancellation is swallowed only when the task was already flagged
                        // cancelled; result then stays null.
                        if (!t.cancelled.get()) {
                            throw te;
                        }
                    }
                    Binder.flushPendingCommands();
                } catch (Throwable t) {
                    ((LoaderTask) obj).cancelled.set(true);
                    throw t;
                } finally {
                    // The result is posted in every case: what the load returned, null after a failure.
                    task.postResult(result);
                }
                return result;
            }
            case 1 -> {
                // getOrDefault yields null when no entry exists for the key.
                return (ShortcutEntry) ((ShortcutInfoCompatSaverImpl) obj).mShortcutsMap.getOrDefault((String) argument, null);
            }
            default -> {
                // decodeFile returns null when the file is missing or cannot be decoded.
                return BitmapFactory.decodeFile(((ShortcutEntry) argument).bitmapPath);
            }
        }
    }
}
