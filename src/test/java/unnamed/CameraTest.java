/*
 * Robolectric unit tests for camera helpers: a mapper from video quality to an output size, a
 * future settled by a completer handed out at creation, image processors that return futures, and
 * an observer that moves a preview stream state between IDLE and STREAMING. The observer tests
 * link three objects: camera info that reports capture completion, a state holder the observer
 * writes to, and a view that reports frame updates. The tests drain the main looper with
 * ShadowLooper before reading the state. They also read the observer's mPendingChain and mStarted
 * fields to see whether a start is pending or blocked.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.util.Size;

import androidx.camera.camera2.internal.Camera2CameraInfoImpl;
import androidx.camera.core.ImageProcessor;
import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.impl.utils.futures.FutureChain;
import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.camera.core.processing.InternalImageProcessor;
import androidx.camera.video.Quality;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CameraTest {
    @Test
    public void qualityMapsToTheFirstSizeTheCameraOutputs() {
        // The camera lists two output sizes. The asserts expect FHD to map to 1920x1080 and SD to
        // 640x480. UHD, with no matching size, is expected to come back as a 0x0 Size rather than
        // null.
        ResolutionMapper mapper = new ResolutionMapper(new Camera2CameraInfoImpl(List.of(new Size(1920, 1080), new Size(640, 480))));
        assertEquals(new Size(1920, 1080), mapper.apply(Quality.FHD));
        assertEquals(new Size(640, 480), mapper.apply(Quality.SD));
        assertEquals(new Size(0, 0), mapper.apply(Quality.UHD));
    }

    @Test
    public void completerSettlesTheFutureAndCancelClearsIt() throws Exception {
        // An array holds the completers because a lambda may only assign into an effectively final
        // local. Slot 0 receives the completer from the first create call and slot 1 the completer
        // from the second.
        FutureCompleter[] completers = new FutureCompleter[2];
        ObservableFuture done = CameraFutures.create(completer -> completers[0] = completer);
        ArrayList<String> heard = new ArrayList<>();
        // Passing Runnable::run as the executor runs the listener on the calling thread. That is
        // why heard already holds "done" when set returns, with no looper to drain.
        done.addListener(() -> heard.add("done"), Runnable::run);
        assertFalse(done.isDone());
        assertTrue(completers[0].set("value"));
        assertEquals(List.of("done"), heard);
        assertEquals("value", done.get());
        // Once the future holds a value, cancel is expected to return false and leave the value in
        // place.
        assertFalse(done.cancel(true));

        ObservableFuture cancelled = CameraFutures.create(completer -> completers[1] = completer);
        // This future is cancelled before any value arrives. The test expects the completer to
        // drop its future reference, its cancellationFuture to be done, and a late set to be
        // refused with false.
        assertTrue(cancelled.cancel(false));
        assertTrue(cancelled.isCancelled());
        assertNull(completers[1].future);
        assertTrue(completers[1].cancellationFuture.isDone());
        assertFalse(completers[1].set("late"));
        assertThrows(CancellationException.class, cancelled::get);

        // The processor function throws. The test expects process not to throw but to return a
        // failed future, whose get reports the exception as the cause of an ExecutionException.
        Future failed = new InternalImageProcessor(request -> {
            throw new IllegalStateException("no camera");
        }).process(new ImageProcessor.Request("frame"));
        ExecutionException error = assertThrows(ExecutionException.class, failed::get);
        assertEquals("no camera", error.getCause().getMessage());
        // On success the function's return value, "frame" plus "!", becomes the future's result.
        assertEquals("frame!", new InternalImageProcessor(request -> request.image + "!").process(new ImageProcessor.Request("frame")).get());
        assertTrue(new DefaultSurfaceProcessor().init((sampler, coords) -> sampler).isDone());
    }

    @Test
    public void previewStreamsAfterFirstCaptureAndFrame() {
        // The camera here has no output sizes, since only capture completion matters to the
        // observer.
        Camera2CameraInfoImpl camera = new Camera2CameraInfoImpl(List.of());
        StateLiveData state = new StateLiveData(PreviewStreamState.IDLE);
        CameraStateSource view = new CameraStateSource();
        PreviewStreamStateObserver observer = new PreviewStreamStateObserver(camera, state, view);
        observer.onNewData(CameraInternal.State.OPEN);
        // This frame update arrives before any capture completes, so it alone must not start
        // streaming. The state is still IDLE after the capture at the next step.
        view.onFrameUpdate();
        camera.completeCapture();
        ShadowLooper.idleMainLooper();
        assertSame(PreviewStreamState.IDLE, state.getValue());
        // Only a frame that follows a completed capture is expected to switch the state to
        // STREAMING and clear the pending chain.
        view.onFrameUpdate();
        ShadowLooper.idleMainLooper();
        assertSame(PreviewStreamState.STREAMING, state.getValue());
        assertNull(observer.mPendingChain);

        // Closing the camera is expected to bring the state back to IDLE.
        observer.onNewData(CameraInternal.State.CLOSED);
        ShadowLooper.idleMainLooper();
        assertSame(PreviewStreamState.IDLE, state.getValue());
    }

    @Test
    public void closingOrErrorCancelsAPendingStart() {
        Camera2CameraInfoImpl camera = new Camera2CameraInfoImpl(List.of());
        StateLiveData state = new StateLiveData(PreviewStreamState.IDLE);
        CameraStateSource view = new CameraStateSource();
        PreviewStreamStateObserver observer = new PreviewStreamStateObserver(camera, state, view);
        // OPENING already creates a pending chain. It is kept here so the test can check that it
        // gets cancelled.
        observer.onNewData(CameraInternal.State.OPENING);
        FutureChain chain = observer.mPendingChain;
        // CLOSING cancels the chain and clears mStarted. A capture and a frame that arrive
        // afterwards leave the state at IDLE.
        observer.onNewData(CameraInternal.State.CLOSING);
        assertTrue(chain.isCancelled());
        assertFalse(observer.mStarted);
        camera.completeCapture();
        view.onFrameUpdate();
        ShadowLooper.idleMainLooper();
        assertSame(PreviewStreamState.IDLE, state.getValue());

        // An error leaves mStarted set: a new open starts nothing until the camera closes.
        observer.onNewData(CameraInternal.State.OPEN);
        // The error is expected to drop the pending chain, and a second OPEN then creates none.
        observer.onError(new RuntimeException("camera error"));
        assertNull(observer.mPendingChain);
        observer.onNewData(CameraInternal.State.OPEN);
        assertNull(observer.mPendingChain);
        observer.onNewData(CameraInternal.State.CLOSED);
        // After CLOSED, a new OPEN starts again, and a capture followed by a frame reaches
        // STREAMING.
        observer.onNewData(CameraInternal.State.OPEN);
        camera.completeCapture();
        view.onFrameUpdate();
        ShadowLooper.idleMainLooper();
        assertSame(PreviewStreamState.STREAMING, state.getValue());
    }
}
