/*
 * Checks MLHandlerHolder and ModuleInstaller. MLHandlerHolder is a shared holder: its handler runs
 * posts on a thread named "MLHandler", and its postTask runs work on a "BackgroundExecutor" thread
 * and returns a Task. ModuleInstaller, driven through OptionalModuleInitializer, asks a module
 * content provider to install the barcode module only when that module is named. await turns a
 * Task's listener callback into a blocking wait with a timeout.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GmsModuleTest {

    /**
     * Waits up to five seconds for success or failure and returns what the listener recorded; a
     * latch count of one means the first callback releases it.
     */
    static List<Object> await(Task task) throws InterruptedException {
        List<Object> outcome = new ArrayList<>();
        CountDownLatch latch = new CountDownLatch(1);
        task.addListener(new Recorder(outcome, latch));
        assertTrue(latch.await(5, TimeUnit.SECONDS));
        return outcome;
    }

    /**
     * One listener handles both outcomes, so await finds either the result or the exception in the
     * same list.
     */
    static final class Recorder implements SuccessListener, FailureListener {
        final List<Object> outcome;
        final CountDownLatch latch;

        Recorder(List<Object> outcome, CountDownLatch latch) {
            this.outcome = outcome;
            this.latch = latch;
        }

        @Override
        public void onSuccess(Object result) {
            outcome.add(result);
            latch.countDown();
        }

        @Override
        public void onFailure(Exception exception) {
            outcome.add(exception);
            latch.countDown();
        }
    }

    @Test
    public void holderIsSharedAndRunsWorkOffTheCallingThread() throws Exception {
        MLHandlerHolder holder = MLHandlerHolder.getInstance();
        assertSame(holder, MLHandlerHolder.getInstance());
        assertEquals("MLHandler", holder.handler.getLooper().getThread().getName());
        String[] ran = new String[1];
        CountDownLatch posted = new CountDownLatch(1);
        // Reading the thread name from inside the posted runnable shows that the work runs on the
        // handler's looper thread and not on the test thread.
        holder.handler.post(() -> {
            ran[0] = Thread.currentThread().getName();
            posted.countDown();
        });
        assertTrue(posted.await(5, TimeUnit.SECONDS));
        assertEquals("MLHandler", ran[0]);

        // The callable reports its own thread's name, which is expected to be
        // "BackgroundExecutor".
        assertEquals(List.of("BackgroundExecutor"), await(MLHandlerHolder.postTask(() -> Thread.currentThread().getName())));
        IllegalStateException boom = new IllegalStateException("boom");
        // The exception thrown by the callable comes back unchanged as the task's failure.
        assertEquals(List.of(boom), await(MLHandlerHolder.postTask(() -> {
            throw boom;
        })));
    }

    @Test
    public void barcodeModuleIsInstalledOnlyForItsName() {
        Context context = RuntimeEnvironment.getApplication();
        String barcode = "com.google.android.gms.vision.barcode";
        // Without Play services there is no version and nothing fails.
        assertEquals(0, ModuleInstaller.install(context, barcode, false));

        // The stub provider registered under ModuleInstaller.AUTHORITY records each install and
        // offers version 230 of the barcode module.
        ModuleProviderStub play = Robolectric.setupContentProvider(ModuleProviderStub.class, ModuleInstaller.AUTHORITY);
        play.available.put(barcode, 230);
        // The face module name does not start a barcode install, so nothing is recorded.
        new OptionalModuleInitializer(context, new ConfigSource(context), "optional-module-face");
        assertTrue(play.installed.isEmpty());

        new OptionalModuleInitializer(context, new ConfigSource(context), "optional-module-barcode");
        assertEquals(Map.of(barcode, 230), play.installed);
        // The install request is made with force staging off.
        assertFalse(play.lastForceStaging);
    }
}
