/*
 * Unit checks for helpers that run work on other executors or on completion: the blocked-installer
 * dialog, clearing a path cache, a joined preference list, a timed intent wake lock, combining
 * tasks and sharing an in-flight request by key. Where work goes to another executor, the test
 * waits before asserting, either through a latch posted to the same queue or by idling the main
 * looper.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.PowerManager;

import java.io.File;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.telegram.messenger.Utilities;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnable2Test {

    @Test
    public void blockedInstallerIsExplained() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        UpdateInstaller.handleBlockedInstaller(activity);
        assertEquals(activity.getString(it.owlgram.android.R.string.InstallationBlocked), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void filePathsCacheIsCleared() throws Exception {
        Context context = Robolectric.setupActivity(Activity.class);
        PathsCache cache = new PathsCache(new File(context.getFilesDir(), "file_to_path.db").getPath());
        cache.ensureOpen();
        cache.database.executeFast("INSERT INTO paths VALUES(1, 2, 0, 'a')").stepThis().dispose();
        cache.database.executeFast("INSERT INTO paths_by_dialog_id VALUES('a', 5)").stepThis().dispose();
        clear(cache);
        assertEquals(0, NetTestBase.count(cache.database, "SELECT COUNT(*) FROM paths"));
        assertEquals(0, NetTestBase.count(cache.database, "SELECT COUNT(*) FROM paths_by_dialog_id"));

        // A failing delete is logged, not thrown.
        cache.database.close();
        clear(cache);
    }

    /**
     * Waits for clear() to finish: the latch is posted to Utilities.globalQueue after clear()
     * returns, so when that queue runs tasks in order the countdown comes after any work clear()
     * put there.
     */
    private static void clear(PathsCache cache) throws InterruptedException {
        cache.clear();
        CountDownLatch done = new CountDownLatch(1);
        Utilities.globalQueue.postRunnable(done::countDown);
        done.await();
    }

    @Test
    public void preferenceQueueIsSavedJoinedOnEachChange() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("queue", Context.MODE_PRIVATE);
        // Runnable::run runs handed-off work on the calling thread, so each add or remove shows in
        // prefs at once. Every entry is followed by the separator, so two adds give "a;b;", and
        // removing "a" a second time changes nothing.
        PreferenceQueue queue = new PreferenceQueue(prefs, "recent", ";", Runnable::run);
        queue.add("a");
        queue.add("b");
        assertEquals("a;b;", prefs.getString("recent", null));
        queue.remove("a");
        queue.remove("a");
        assertEquals("b;", prefs.getString("recent", null));
    }

    @Test
    public void intentTakingTooLongIsFinishedAndItsWakeLockReleased() {
        PowerManager.WakeLock lock = ((PowerManager) RuntimeEnvironment.getApplication().getSystemService(Context.POWER_SERVICE)).newWakeLock(1, "push");
        lock.acquire();
        // The new task is not kept; only its timeout, reached by idling the main looper for nine
        // seconds, can release the held lock.
        new PendingIntentTask(new Intent("push"), new WakeLockHolder(lock, "push"), 9000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertFalse(lock.isHeld());
    }

    @Test
    public void whenAllCompletesOnceEveryTaskHasSettled() {
        TaskCompleter first = new TaskCompleter();
        TaskCompleter second = new TaskCompleter();
        Task all = TaskUtil.whenAll(first.task, second.task);
        // A failed task counts as settled: the combined task is not yet successful while the
        // second is pending, and succeeds once it completes even though the first failed.
        first.setException(new IllegalStateException());
        assertFalse(all.isSuccessful());
        second.setResult(1);
        assertTrue(all.isSuccessful());
    }

    @Test
    public void pendingRequestIsSharedUntilItEnds() {
        TaskCompleter first = new TaskCompleter();
        TaskCompleter second = new TaskCompleter();
        PendingRequests pending = new PendingRequests();
        assertSame(first.task, pending.getOrStart("token", () -> first.task));
        assertSame(first.task, pending.getOrStart("token", () -> second.task));
        // Once the shared task completes its key is free, so the next call uses the supplier and
        // returns the second task.
        first.setResult("t1");
        assertSame(second.task, pending.getOrStart("token", () -> second.task));
    }
}
