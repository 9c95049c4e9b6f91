package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.util.Size;
import android.view.Surface;

import androidx.camera.camera2.internal.Camera2CameraInfoImpl;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.impl.ImageInputConfig;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.StreamSpec;
import androidx.camera.core.internal.ThreadConfig;
import androidx.camera.core.impl.utils.futures.FutureChain;
import androidx.camera.core.streamsharing.StreamSharing;
import androidx.camera.video.Quality;
import androidx.camera.video.VideoCapture;
import androidx.camera.video.impl.VideoCaptureConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CameraTest {
    private final ArrayList<Runnable> queued = new ArrayList<>();
    private final Executor queue = queued::add;

    private void runQueued() {
        while (!queued.isEmpty()) {
            queued.remove(0).run();
        }
    }

    @Test
    public void configGivesBackgroundExecutorOrTheFallback() {
        Executor fallback = Runnable::run;
        VideoCaptureConfig config = new VideoCaptureConfig();
        assertThrows(IllegalArgumentException.class, () -> ExecutorOptions.getBackgroundExecutor(config));
        assertSame(fallback, ExecutorOptions.withBackgroundExecutor(config, fallback));

        config.insertOption(ThreadConfig.OPTION_BACKGROUND_EXECUTOR, queue);
        assertSame(queue, ExecutorOptions.getBackgroundExecutor(config));
        assertSame(queue, ExecutorOptions.withBackgroundExecutor(config, fallback));
    }

    @Test
    public void configGivesImageInputFormat() {
        VideoCaptureConfig config = new VideoCaptureConfig().insertOption(ImageInputConfig.OPTION_INPUT_FORMAT, ImageFormat.YUV_420_888);
        assertEquals(ImageFormat.YUV_420_888, ImageInputFormats.getInputFormat(config));
    }

    @Test
    public void qualityMapsToTheFirstSizeTheCameraOutputs() {
        ResolutionMapper mapper = new ResolutionMapper(new Camera2CameraInfoImpl(List.of(new Size(1920, 1080), new Size(640, 480))));
        assertEquals(new Size(1920, 1080), mapper.apply(Quality.FHD));
        assertEquals(new Size(640, 480), mapper.apply(Quality.SD));
        assertEquals(new Size(0, 0), mapper.apply(Quality.UHD));
    }

    @Test
    public void surfaceRequestReportsEachProvidedSurfaceOnItsExecutor() {
        SurfaceRequest request = new SurfaceRequest(new Size(1280, 720));
        Surface first = new Surface(new SurfaceTexture(1));
        Surface second = new Surface(new SurfaceTexture(2));
        ArrayList<SurfaceRequest.Result> results = new ArrayList<>();
        request.provideSurface(first, queue, result -> results.add((SurfaceRequest.Result) result));
        request.provideSurface(second, queue, result -> results.add((SurfaceRequest.Result) result));
        assertSame(first, request.getSurface());
        assertTrue(results.isEmpty());
        runQueued();
        assertEquals(SurfaceRequest.Result.RESULT_SURFACE_ALREADY_PROVIDED, results.get(0).resultCode);
        assertSame(second, results.get(0).surface);

        request.close();
        runQueued();
        assertEquals(SurfaceRequest.Result.RESULT_SURFACE_USED_SUCCESSFULLY, results.get(1).resultCode);
        assertSame(first, results.get(1).surface);

        SurfaceRequest closed = new SurfaceRequest(new Size(1280, 720));
        closed.close();
        closed.provideSurface(second, queue, result -> results.add((SurfaceRequest.Result) result));
        runQueued();
        assertEquals(SurfaceRequest.Result.RESULT_REQUEST_CANCELLED, results.get(2).resultCode);
        assertNull(closed.getSurface());
    }

    @Test
    public void transformationUpdatesReachTheListenerOnItsExecutor() {
        SurfaceRequest request = new SurfaceRequest(new Size(1280, 720));
        SurfaceRequest.TransformationInfo current = new SurfaceRequest.TransformationInfo(new Rect(0, 0, 1280, 720), 90);
        SurfaceRequest.TransformationInfo next = new SurfaceRequest.TransformationInfo(new Rect(0, 0, 720, 720), 180);
        ArrayList<SurfaceRequest.TransformationInfo> heard = new ArrayList<>();
        request.updateTransformationInfo(current);
        request.setTransformationInfoListener(queue, heard::add);
        request.updateTransformationInfo(next);
        assertTrue(heard.isEmpty());
        runQueued();
        assertEquals(List.of(current, next), heard);
    }

    @Test
    public void sessionErrorRebuildsThePipelineOfTheBoundCameraOnly() {
        StreamSpec spec = new StreamSpec(new Size(1920, 1080));
        StreamSharing sharing = new StreamSharing();
        sharing.bindToCamera("0", new VideoCaptureConfig(), spec);
        SessionConfig first = sharing.getSessionConfig();
        first.getErrorListeners().get(0).onError(first, SessionConfig.SessionError.SESSION_ERROR_SURFACE_NEEDS_RESET);
        SessionConfig rebuilt = sharing.getSessionConfig();
        assertNotSame(first, rebuilt);

        sharing.bindToCamera("1", new VideoCaptureConfig(), spec);
        SessionConfig onCamera1 = sharing.getSessionConfig();
        rebuilt.getErrorListeners().get(0).onError(rebuilt, SessionConfig.SessionError.SESSION_ERROR_UNKNOWN);
        assertSame(onCamera1, sharing.getSessionConfig());

        VideoCapture video = new VideoCapture();
        video.bindToCamera("0", new VideoCaptureConfig(), spec);
        SessionConfig videoFirst = video.getSessionConfig();
        videoFirst.getErrorListeners().get(0).onError(videoFirst, SessionConfig.SessionError.SESSION_ERROR_SURFACE_NEEDS_RESET);
        assertNotSame(videoFirst, video.getSessionConfig());
    }

    @Test
    public void completerSettlesTheFutureAndCancelClearsIt() throws Exception {
        FutureCompleter[] completers = new FutureCompleter[2];
        ObservableFuture done = CameraFutures.create(completer -> completers[0] = completer);
        ArrayList<String> heard = new ArrayList<>();
        done.addListener(() -> heard.add("done"), Runnable::run);
        assertFalse(done.isDone());
        assertTrue(completers[0].set("value"));
        assertEquals(List.of("done"), heard);
        assertEquals("value", done.get());
        assertFalse(done.cancel(true));

        ObservableFuture cancelled = CameraFutures.create(completer -> completers[1] = completer);
        assertTrue(cancelled.cancel(false));
        assertTrue(cancelled.isCancelled());
        assertNull(completers[1].future);
        assertTrue(completers[1].cancellationFuture.isDone());
        assertFalse(completers[1].set("late"));
        assertThrows(CancellationException.class, cancelled::get);

        Future failed = CameraFutures.create(completer -> {
            throw new IllegalStateException("no camera");
        });
        ExecutionException error = assertThrows(ExecutionException.class, failed::get);
        assertEquals("no camera", error.getCause().getMessage());
    }

    @Test
    public void previewStreamsAfterFirstCaptureAndFrame() {
        Camera2CameraInfoImpl camera = new Camera2CameraInfoImpl(List.of());
        StateLiveData state = new StateLiveData(PreviewStreamState.IDLE);
        CameraStateSource view = new CameraStateSource();
        PreviewStreamStateObserver observer = new PreviewStreamStateObserver(camera, state, view);
        observer.onNewData(CameraInternal.State.OPEN);
        view.onFrameUpdate();
        camera.completeCapture();
        ShadowLooper.idleMainLooper();
        assertSame(PreviewStreamState.IDLE, state.getValue());
        view.onFrameUpdate();
        ShadowLooper.idleMainLooper();
        assertSame(PreviewStreamState.STREAMING, state.getValue());
        assertNull(observer.mPendingChain);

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
        observer.onNewData(CameraInternal.State.OPENING);
        FutureChain chain = observer.mPendingChain;
        observer.onNewData(CameraInternal.State.CLOSING);
        assertTrue(chain.isCancelled());
        assertFalse(observer.mStarted);
        camera.completeCapture();
        view.onFrameUpdate();
        ShadowLooper.idleMainLooper();
        assertSame(PreviewStreamState.IDLE, state.getValue());

        // An error leaves mStarted set: a new open starts nothing until the camera closes.
        observer.onNewData(CameraInternal.State.OPEN);
        observer.onError(new RuntimeException("camera error"));
        assertNull(observer.mPendingChain);
        observer.onNewData(CameraInternal.State.OPEN);
        assertNull(observer.mPendingChain);
        observer.onNewData(CameraInternal.State.CLOSED);
        observer.onNewData(CameraInternal.State.OPEN);
        camera.completeCapture();
        view.onFrameUpdate();
        ShadowLooper.idleMainLooper();
        assertSame(PreviewStreamState.STREAMING, state.getValue());
    }
}
