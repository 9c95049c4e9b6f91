/*
 * Runs video conversion jobs through MediaController and watches two NotificationCenter events,
 * new chunk available and preparing failed. Each job's output file already holds 12 bytes, so any
 * leftover content would show in the asserts. convert schedules the job, waits on the global queue
 * and then idles the main looper, so notifications posted there arrive before the asserts.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.os.Looper;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.telegram.messenger.ApplicationLoaderImpl;
import org.telegram.messenger.MediaController;
import org.telegram.messenger.Utilities;

@RunWith(RobolectricTestRunner.class)
public class VideoConvertTest {
    /**
     * Argument arrays of each fileNewChunkAvailable notification, in arrival order.
     */
    private final List<Object[]> chunks = new ArrayList<>();
    private final List<Object[]> failures = new ArrayList<>();
    private File dir;

    @Before
    public void setUp() throws Exception {
        // Observers are added for each test and keep the raw arguments for later checks.
        NotificationCenter.getInstance().addObserver((id, account, args) -> chunks.add(args), NotificationCenter.fileNewChunkAvailable);
        NotificationCenter.getInstance().addObserver((id, account, args) -> failures.add(args), NotificationCenter.filePreparingFailed);
        dir = Files.createTempDirectory("convert").toFile();
    }

    /**
     * Builds a job with rWidth 640, rHeight 360, oWidth 1280, oHeight 720 and duration 4000, and a
     * message whose attachment points at the pre-filled output.
     */
    private VideoConversion conversion(String source) throws Exception {
        ChatItem item = new ChatItem();
        item.path = source;
        item.rWidth = 640;
        item.rHeight = 360;
        item.oWidth = 1280;
        item.oHeight = 720;
        item.duration = 4000;
        ChatInfo message = new ChatInfo();
        message.attachment = new LocalAttachment();
        File out = new File(dir, "out.mp4");
        Files.write(out.toPath(), new byte[] {9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9});
        message.attachment.localPath = out.getPath();
        return new VideoConversion(message, item);
    }

    private void convert(VideoConversion job) throws Exception {
        MediaController.getInstance().scheduleVideoConvert(job);
        // The latch is posted to globalQueue after scheduling, so when that queue runs in order
        // the conversion work queued there finishes first.
        CountDownLatch done = new CountDownLatch(1);
        Utilities.globalQueue.postRunnable(done::countDown);
        done.await();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    private SharedPreferences prefs() {
        return ApplicationLoaderImpl.applicationContext.getSharedPreferences("videoconvert", 0);
    }

    @Test
    public void convertsVideoAndReportsTheFinishedFile() throws Exception {
        File source = new File(dir, "in.mp4");
        byte[] data = {1, 2, 3, 4, 5};
        Files.write(source.toPath(), data);
        VideoConversion job = conversion(source.getPath());
        convert(job);
        File out = new File(job.message.attachment.localPath);
        // the earlier, longer output is replaced, not overwritten in place
        assertArrayEquals(data, Files.readAllBytes(out.toPath()));
        assertFalse(job.item.converting);
        assertTrue(prefs().getBoolean("isPreviousOk", false));
        assertTrue(failures.isEmpty());
        Object[] last = chunks.get(chunks.size() - 1);
        assertEquals(job, last[0]);
        // The last chunk event carries the job first, the 5-byte final size at index 3 and
        // progress 1.0 at index 4.
        assertEquals(5L, last[3]);
        assertEquals(1.0f, (Float) last[4], 0f);
    }

    @Test
    public void missingSourceOrCancelReportsFailure() throws Exception {
        VideoConversion missing = conversion(new File(dir, "none.mp4").getPath());
        convert(missing);
        assertEquals(1, failures.size());
        assertEquals(missing, failures.get(0)[0]);
        // A missing source reports a failure yet still leaves isPreviousOk true.
        assertTrue(prefs().getBoolean("isPreviousOk", false));

        File source = new File(dir, "in.mp4");
        Files.write(source.toPath(), new byte[] {1, 2, 3});
        VideoConversion canceled = conversion(source.getPath());
        canceled.item.canceled = true;
        convert(canceled);
        assertEquals(2, failures.size());
        assertEquals(canceled, failures.get(1)[0]);
        // A canceled job reports failure and leaves the output file empty.
        assertEquals(0, new File(canceled.message.attachment.localPath).length());
    }

    @Test
    public void jobWithoutMessageDoesNothing() throws Exception {
        VideoConversion job = conversion(null);
        job.message = null;
        convert(job);
        assertTrue(chunks.isEmpty());
        assertTrue(failures.isEmpty());
        // With no message nothing runs: no events fire and isPreviousOk is never written.
        assertFalse(prefs().contains("isPreviousOk"));
    }
}
