/*
 * Adapts one object to many callback interfaces. Each instance holds a target and an integer kind,
 * and each interface method casts the target to the type it expects and forwards the call to a
 * handler for that type. Where one interface serves several targets, a switch on kind picks the
 * branch, and the default branch takes every kind not listed; methods without a switch ignore
 * kind. No state is shared between instances and no call order is required, but the target's
 * runtime type must match the cast that the called method and kind make, or a ClassCastException
 * is thrown. A few methods do their work inline: a gzip HTTP upload, SQLite reads inside
 * transactions, parsing a token response and deriving frame timing from the display refresh rate.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;

import androidx.camera.camera2.internal.compat.workaround.WaitForRepeatingRequestStart;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.MetadataImageReader;
import androidx.camera.core.impl.CameraRepository;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.ImageReaderProxy;
import androidx.camera.core.impl.LiveDataObservable;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.camera.extensions.ExtensionsManager;
import androidx.camera.video.internal.AudioSource;

import com.google.android.exoplayer2.decoder.SimpleDecoderOutputBuffer;
import com.google.android.exoplayer2.ext.flac.FlacDecoder;
import com.google.android.exoplayer2.ext.opus.OpusDecoder;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.telegram.messenger.ImageReceiver;
import org.telegram.messenger.Utilities;
import org.telegram.ui.Components.RLottieDrawable;
import org.webrtc.GlGenericDrawer;

// Delegate for switch/case labels into existing methods
public final class SwitchDelegate implements
        ActionCallback2, EventCallback, IndexCallback, BufferOwner, ProgressCallback, SelectionCallback, ItemsCallback,
        ImageCallback, ParamsProvider, ValueScaler, CompletionCallback,
        SpanClickCallback, SettingCallback, ViewCallback, PositionCallback, ItemStateProvider, LongClickCallback,
        ChatInfoCallback, KeyEventCallback, GuardedSection,
        GlGenericDrawer.TextureCallback, ImageReaderProxy.OnImageAvailableListener,
        CompleterResolver, ResultContinuation, CancelCallback, CellCallback, ListenerEvent, EventListener, TouchCallback {

    /**
     * Selects the branch in the methods that switch on it, and the same number means different
     * targets in different methods, so kind 0 is a long-press layout in onItemLongClick but a
     * repeating-request workaround in attachCompleter.
     */
    public final int kind;
    /**
     * The only object every callback acts on, or in notifyListener the payload handed to the
     * listener; its required type depends on which method is called and on kind.
     */
    public final Object target;

    /**
     * Nothing is checked here, so a target that does not match kind only fails when a callback
     * casts it.
     */
    public SwitchDelegate(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAction() {
        org.telegram.ui.Components.ActionLayout.handleAction((org.telegram.ui.Components.ActionLayout) target);
    }

    @Override
    public void onEvent() {
        EventFragment.handleEvent((EventFragment) target);
    }

    @Override
    public void onProgress(float progress, int current, int total) {
        // The arguments are reordered for the handler: current and total go first and progress
        // goes last.
        org.telegram.ui.Components.ProgressLayout.handleProgress((org.telegram.ui.Components.ProgressLayout) target, current, total, progress);
    }

    @Override
    public void onIndexChanged(int index) {
        org.telegram.ui.Components.IndexedView.handleIndexChanged((org.telegram.ui.Components.IndexedView) target, index);
    }

    @Override
    public void onItemSelected(int index) {
        // Kind 3 routes to the selection layout, and any other kind is treated as an options
        // layout.
        switch (kind) {
            case 3:
                org.telegram.ui.Components.SelectionLayout.handleItemSelected((org.telegram.ui.Components.SelectionLayout) target, index);
                break;
            default: {
                org.telegram.ui.Components.OptionsLayout optionsLayout = (org.telegram.ui.Components.OptionsLayout) target;
                org.telegram.ui.Components.OptionsLayout.handleOptionSelected(optionsLayout, index);
                break;
            }
        }
    }

    @Override
    public void onChatInfo(int value, ChatFull chatFull) {
        org.telegram.ui.Components.ChatInfoLayout.handleChatInfo((org.telegram.ui.Components.ChatInfoLayout) target, chatFull, value);
    }

    @Override
    public boolean onViewLongClick(View v) {
        return false;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onSpanClick(ClickableSpan clickableSpan) {
        LinkFragment.handleSpanClick((LinkFragment) target);
    }

    @Override
    public void onItemsLoaded(ArrayList items) {
    }

    @Override
    public void onShown() {
    }

    @Override
    public void onReset() {
    }

    /**
     * The target itself is the payload here: it must be an Exception, and it is passed to the
     * given callback's onError.
     */
    @Override
    public void accept(Object callback) {
        ((ErrorCallback) callback).onError((Exception) target);
    }

    @Override
    public void onSettingChanged(int settingRow, int value) {
        // This local shadows the field of the same name, so every target.outer below reads the
        // settings delegate's outer screen.
        final SettingsDelegate target = (SettingsDelegate) (this.target);
        // The row is compared with each row index in this fixed order and only the first match is
        // stored, so if two row getters returned the same number, only the earlier branch in this
        // chain would receive the value.
        if (settingRow == SettingsScreen.getSecondRow(target.outer)) {
            SettingsScreen.setSecondValue(target.outer, value);
        } else if (settingRow == SettingsScreen.getSixthRow(target.outer)) {
            SettingsScreen.setSixthValue(target.outer, value);
        } else if (settingRow == SettingsScreen.getFirstRow(target.outer)) {
            SettingsScreen.setFirstValue(target.outer, value);
        } else if (settingRow == SettingsScreen.getThirdRow(target.outer)) {
            SettingsScreen.setThirdValue(target.outer, value);
        } else if (settingRow == SettingsScreen.getTwelfthRow(target.outer)) {
            SettingsScreen.setTwelfthValue(target.outer, value);
        } else if (settingRow == SettingsScreen.getSeventhRow(target.outer)) {
            SettingsScreen.setSeventhValue(target.outer, value);
        } else if (settingRow == SettingsScreen.getEleventhRow(target.outer)) {
            SettingsScreen.setEleventhValue(target.outer, value);
        } else if (settingRow == SettingsScreen.getEighthRow(target.outer)) {
            SettingsScreen.setEighthValue(target.outer, value);
        } else if (settingRow == SettingsScreen.getFifthRow(target.outer)) {
            SettingsScreen.setFifthValue(target.outer, value);
        } else if (settingRow == SettingsScreen.getNinthRow(target.outer)) {
            SettingsScreen.setNinthValue(target.outer, value);
        } else if (settingRow == SettingsScreen.getFourthRow(target.outer)) {
            SettingsScreen.setFourthValue(target.outer, value);
        } else if (settingRow == SettingsScreen.getTenthRow(target.outer)) {
            SettingsScreen.setTenthValue(target.outer, value);
        }
        // The preview is refreshed whether or not any row matched, but only when the screen has a
        // preview cell; getPreviewCell is read twice, so it must not change between the check and
        // the refresh.
        if (SettingsScreen.getPreviewCell(target.outer) == null) {
            return;
        }
        SettingsScreen.getPreviewCell(target.outer).refresh(true, false, false);
    }

    @Override
    public void accept(DecodedBuffer buffer) {
        // Kinds 24 and 25 return the buffer to the FLAC or Opus decoder, and any other kind puts
        // it back in the caption decoder's own pool.
        switch (kind) {
            case 24:
                FlacDecoder.releaseOutputBuffer((FlacDecoder) target, (SimpleDecoderOutputBuffer) buffer);
                break;
            case 25:
                OpusDecoder.releaseOutputBuffer((OpusDecoder) target, (SimpleDecoderOutputBuffer) buffer);
                break;
            default: {
                CaptionDecoder decoder = (CaptionDecoder) target;
                TextOutputBuffer outputBuffer = (CaptionOutputBuffer) buffer;
                // Clearing comes before re-adding so that a buffer taken from the pool again holds
                // no earlier cues.
                outputBuffer.clear();
                decoder.availableOutputBuffers.add(outputBuffer);
                break;
            }
        }
    }

    @Override
    public boolean onItemLongClick(View v, int position) {
        // The return value reports whether the long press was consumed, and each branch decides it
        // differently.
        switch (kind) {
            case 0:
                ((org.telegram.ui.Components.LongPressLayout) target).handleLongPress(v);
                // Kind 0 always reports the press as consumed once the layout has handled it.
                return true;
            case 2:
                return org.telegram.ui.Components.ItemListLayout.handleItemLongClick((org.telegram.ui.Components.ItemListLayout) target, v, position);
            case 14:
                ListFragment.handleItemLongClick((ListFragment) target, v, position);
                // Kind 14 lets the fragment act but still returns false, so the press is not
                // reported as consumed.
                return false;
            case 16:
                return org.telegram.ui.Components.ClickableLayout.handleViewLongClick((org.telegram.ui.Components.ClickableLayout) target, v);
            default:
                return org.telegram.ui.Components.GridListLayout.handleItemLongClick((org.telegram.ui.Components.GridListLayout) target, v, position);
        }
    }

    @Override
    public void onCellMoved(GridCell cell, float x, float y) {
        ((CellTouchHandler) target).handleCellMoved(cell, x, y);
    }

    @Override
    public void onViewMoved(float x, float y, View view) {
    }

    @Override
    public ViewParams getViewParams() {
        return null;
    }

    @Override
    public boolean isItemEnabled(int index) {
        return true;
    }

    @Override
    public ViewParams getOverlayParams() {
        return null;
    }

    @Override
    public void onKeyEvent(KeyEvent keyEvent) {
        KeyHandlerView.handleKeyEvent((KeyHandlerView) target, keyEvent);
    }

    @Override
    public void onPositionChanged(int position) {
        org.telegram.ui.Components.PositionLayout.handlePositionChanged((org.telegram.ui.Components.PositionLayout) target);
    }

    @Override
    public void onImageReady(ImageReceiver receiver) {
    }

    @Override
    public void onImageSet(ImageReceiver receiver, boolean set, boolean thumb, boolean cached) {
        switch (kind) {
            // Kind 9 only takes a final, non-thumbnail image that has a Lottie drawable; a
            // thumbnail or a failed set leaves the preview unchanged.
            case 9: {
                LottiePreview preview = (LottiePreview) target;
                if (set && !thumb) {
                    RLottieDrawable drawable = receiver.getLottieDrawable();
                    if (drawable != null) {
                        preview.setLottieDrawable(drawable);
                    }
                }
                return;
            }
            default:
                // Every other kind passes on only whether an image was set; the thumb and cached
                // flags are dropped.
                ImageStateView.handleImageSet((ImageStateView) target, set);
                return;
        }
    }

    @Override
    public void onComplete() {
        ((ClosableFragment) target).close(true);
    }

    @Override
    public void onViewTouched(float x, float y, int action, View view) {
        org.telegram.ui.Components.TouchLayout.handleViewTouched((org.telegram.ui.Components.TouchLayout) target, view, action);
    }

    @Override
    public void run(Bitmap bitmap, int colorInt) {
        Container container = (Container) target;
        // A null bitmap, or one whose top-left pixel reads as 0 (fully transparent in ARGB), is
        // skipped with no UI update.
        if (bitmap == null || bitmap.getPixel(0, 0) == 0) {
            return;
        }
        // The blur radius grows with the longer side but never drops below 7: 1920 / 180 = 10 in
        // integer division, so a 1080x1920 bitmap blurs with radius 10, while 640x480 gives 3 and
        // is raised to 7.
        Utilities.stackBlurBitmap(bitmap, Math.max(7, Math.max(bitmap.getWidth(), bitmap.getHeight()) / 180));
        // The blur runs on the calling thread, and only handing the result to the container is
        // posted to the UI thread.
        AndroidUtilities.runOnUIThread(new DelegateRunnable(9, container, bitmap));
    }

    @Override
    public void onIntValue(int value) {
        ValueFragment.handleIntValue((ValueFragment) target, value);
    }

    @Override
    public Object attachCompleter(FutureCompleter completer) {
        // Kinds 0 to 5 each attach the completer to a different camera component, and any other
        // kind attaches it to the audio source's release.
        switch (kind) {
            case 0:
                return WaitForRepeatingRequestStart.attachStartStreamingCompleter((WaitForRepeatingRequestStart) target, completer);
            case 1:
                return CameraRepository.attachDeinitCompleter((CameraRepository) target, completer);
            case 2:
                return DeferrableSurface.attachTerminationCompleter((DeferrableSurface) target, completer);
            case 3:
                return LiveDataObservable.completeFetch((LiveDataObservable) target, completer);
            case 4:
                return Futures.nonCancellationPropagating((ObservableFuture) target, completer);
            case 5:
                return ExtensionsManager.attachInitCompleter((ExtensionsManager) target, completer);
            default:
                return AudioSource.attachReleaseCompleter((AudioSource) target, completer);
        }
    }

    public void updateRefreshRate(Display display) {
        FrameReleaseTimer target = (FrameReleaseTimer) this.target;
        if (display != null) {
            // One second in nanoseconds divided by the refresh rate gives the frame period, so 60
            // Hz yields 16,666,666 ns.
            long sampleIntervalNs = (long) (1E09 / display.getRefreshRate());
            target.refreshPeriodNs = sampleIntervalNs;
            // The offset is 80% of the period, and multiplying before dividing keeps precision in
            // integer math: 16,666,666 * 80 / 100 = 13,333,332 ns.
            target.vsyncOffsetNs = (sampleIntervalNs * 80) / 100;
        } else {
            MediaLog.warn("VideoFrameReleaseHelper", "Unable to query display refresh rate");
            // Without a display, both fields get the same fixed value in place of measured
            // timings, and a warning is logged.
            target.refreshPeriodNs = -9223372036854775807L;
            target.vsyncOffsetNs = -9223372036854775807L;
        }
    }

    @Override
    public Object scaleValue(Object scalable) {
        ScaleSource source = (ScaleSource) target;
        // Dividing by 100.0f keeps the result a float, so a percent of 150 becomes 1.5f and 5
        // becomes 0.05f.
        return source.percent / 100.0f;
    }

    @Override
    public void onImageAvailable(ImageReaderProxy imageReader) {
        // Kind 0 completes an image capture with the newest image, and any other kind has the
        // metadata reader take the latest image.
        switch (kind) {
            case 0:
                ImageCapture.completeWithLatestImage((FutureCompleter) target, imageReader);
                break;
            default:
                MetadataImageReader.takeLatestImage((MetadataImageReader) target, imageReader);
                break;
        }
    }

    @Override
    public Object apply(Object cursorObj) {
        // The whole body is wrapped so that checked exceptions from opening the connection or
        // reading the response leave through rethrow, even though apply declares none.
        try {
            switch (kind) {
                case 7: {
                    UploadBackend backend = (UploadBackend) target;
                    UploadRequest request = (UploadRequest) cursorObj;
                    URL url = request.url;
                    String requestTag = TransportLogging.getTag("CctTransportBackend");
                    if (Log.isLoggable(requestTag, Log.INFO)) {
                        Log.i(requestTag, String.format("Making request to: %s", url));
                    }
                    HttpURLConnection connection = (HttpURLConnection) request.url.openConnection();
                    // The connect timeout is fixed at 30 seconds, while the read timeout comes
                    // from the backend.
                    connection.setConnectTimeout(30000);
                    connection.setReadTimeout(backend.readTimeout);
                    connection.setDoOutput(true);
                    // Redirects are not followed automatically; a 301, 302 or 307 is returned
                    // below with its Location so that the caller can decide whether to resend.
                    connection.setInstanceFollowRedirects(false);
                    connection.setRequestMethod("POST");
                    connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.8"));
                    connection.setRequestProperty("Content-Encoding", "gzip");
                    connection.setRequestProperty("Content-Type", "application/json");
                    connection.setRequestProperty("Accept-Encoding", "gzip");
                    String apiKey = request.apiKey;
                    if (apiKey != null) {
                        connection.setRequestProperty("X-Goog-Api-Key", apiKey);
                    }
                    // Both streams close when encoding ends, which finishes the gzip trailer
                    // before the response code is read.
                    try (OutputStream outputStream = connection.getOutputStream();
                         OutputStream stream = new GZIPOutputStream(outputStream)) {
                        backend.requestEncoder.encode(request.body, new BufferedWriter(new OutputStreamWriter(stream)));
                    } catch (ConnectException | UnknownHostException e) {
                        TransportLogging.error("CctTransportBackend", "Couldn't open connection, returning with 500", e);
                        return new UploadResponse(500, null, 0L);
                    } catch (RequestEncodingException | IOException e) {
                        TransportLogging.error("CctTransportBackend", "Couldn't encode request, returning with 400", e);
                        return new UploadResponse(400, null, 0L);
                    }
                    // Failures from here on are not turned into a response; they reach the outer
                    // catch and are rethrown.
                    int responseCode = connection.getResponseCode();
                    String statusTag = TransportLogging.getTag("CctTransportBackend");
                    if (Log.isLoggable(statusTag, Log.INFO)) {
                        Log.i(statusTag, String.format("Status Code: %d", responseCode));
                    }
                    TransportLogging.info(connection.getHeaderField("Content-Type"), "CctTransportBackend", "Content-Type: %s");
                    TransportLogging.info(connection.getHeaderField("Content-Encoding"), "CctTransportBackend", "Content-Encoding: %s");
                    // For a redirect, the response carries the Location URL and a next-request
                    // delay of 0.
                    if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
                        String location = connection.getHeaderField("Location");
                        return new UploadResponse(responseCode, new URL(location), 0L);
                    }
                    // Any other non-200 status is returned with no URL and a delay of 0, without
                    // reading the body.
                    if (responseCode != 200) {
                        return new UploadResponse(responseCode, null, 0L);
                    }
                    // The body is decompressed only when the server's Content-Encoding header is
                    // exactly gzip; otherwise it is read as is.
                    try (InputStream inputStream = connection.getInputStream();
                         InputStream stream = "gzip".equals(connection.getHeaderField("Content-Encoding"))
                                 ? new GZIPInputStream(inputStream)
                                 : inputStream) {
                        // The parsed delay from the server becomes the response's next-request
                        // time.
                        long nextRequestMillis = ResponseParser.parse(new BufferedReader(new InputStreamReader(stream))).nextRequestMillis;
                        return new UploadResponse(responseCode, null, nextRequestMillis);
                    }
                }
                default: {
                    // The target map groups rows by id: column 0 is read as a long id, and columns
                    // 1 and 2 are read as strings for one metadata entry.
                    Map map = (Map) target;
                    Cursor cursor = (Cursor) cursorObj;
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(0);
                        // The first row for an id creates its set, and later rows with the same id
                        // add to that set.
                        Set set = (Set) map.get(id);
                        if (set == null) {
                            set = new HashSet<>();
                            map.put(id, set);
                        }
                        set.add(new EventMetadata(cursor.getString(1), cursor.getString(2)));
                    }
                    // The grouped result lives in the target map, so the return value is always
                    // null.
                    return null;
                }
            }
        } catch (Throwable e) {
            // The rethrow helper never returns; writing throw here tells the compiler that this
            // path ends.
            throw rethrow(e);
        }
    }

    @Override
    public Object execute() {
        switch (kind) {
            case 8: {
                LocalEventStore store = (LocalEventStore) (EventStoreApi) target;
                // The cutoff is the current wall-clock time minus the configured maximum age, so a
                // time of 1,000,000 ms with a maximum of 600,000 ms gives 400,000 ms.
                long cutoff = ((WallClock) store.clock).getTime() - store.config.maxEventAgeMs;
                // The operation runs inside one store transaction, and its Integer result is
                // unboxed and then boxed again as the return value.
                return ((Integer) store.inTransaction(new StoreOperation(0, cutoff, store))).intValue();
            }
            case 9: {
                // The uploader's store runs a maintenance operation in a transaction, and nothing
                // is returned.
                LocalEventStore store = (LocalEventStore) ((Uploader) target).eventStore;
                store.inTransaction(new StoreMaintenance(store, 0));
                return null;
            }
            case 10: {
                LocalEventStore store = (LocalEventStore) (MetricsSource) target;
                MetricsCollector collector = new MetricsCollector(2);
                HashMap map = new HashMap<>();
                SQLiteDatabase database = store.getDatabase();
                // The read is wrapped in an explicit transaction; setTransactionSuccessful is
                // reached only if reading the cursor does not throw, and endTransaction in the
                // finally block always closes it, rolling back when the mark is missing.
                database.beginTransaction();
                StoreMetrics metrics;
                try {
                    metrics = (StoreMetrics) LocalEventStore.readCursor(database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", new String[0]), new MetricsReader(store, map, collector, 8));
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return metrics;
            }
            default: {
                UploadScheduler scheduler = (UploadScheduler) target;
                LocalEventStore store = (LocalEventStore) scheduler.eventStore;
                // Each upload context returned by the store query is scheduled once, with 1 and
                // false passed unchanged for every context.
                for (UploadContext context : (Iterable<UploadContext>) store.inTransaction(new StoreQuery(4))) {
                    ((WorkScheduler) scheduler.workScheduler).schedule(context, 1, false);
                }
                return null;
            }
        }
    }

    @Override
    public Object onResult(AsyncResult result) throws IOException {
        // An IOException carried by the result is thrown directly, and a missing bundle is treated
        // as the service being unavailable.
        BaseBundle bundle = (Bundle) result.getResultOrThrow(IOException.class);
        if (bundle == null) {
            throw new IOException("SERVICE_NOT_AVAILABLE");
        }
        // The checks run in order: a registration id wins even if an error is also present, then
        // an unregistered value, then the error field.
        String token = bundle.getString("registration_id");
        if (token == null) {
            token = bundle.getString("unregistered");
            if (token == null) {
                String error = bundle.getString("error");
                // An error of RST gets its own message, and any other error string becomes the
                // exception message as is.
                if ("RST".equals(error)) {
                    throw new IOException("INSTANCE_ID_RESET");
                }
                if (error != null) {
                    throw new IOException(error);
                }
                // A bundle with none of the three keys is logged with a new Throwable, which
                // records the stack trace, and then reported as the service being unavailable.
                Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                throw new IOException("SERVICE_NOT_AVAILABLE");
            }
        }
        return token;
    }

    @Override
    public void notifyListener(Object listener) {
        // Kinds 15 to 21 and the default each cast the target to the payload type of one listener
        // method.
        switch (kind) {
            case 15:
                ((PlaybackListener) listener).onPlaybackConfigChanged((PlaybackConfig) target);
                return;
            case 16:
                ((PlaybackListener) listener).onMediaInfoChanged((MediaInfo) target);
                return;
            case 17:
                ((PlaybackListener) listener).onMediaInfoChanged(((PlayerSnapshot) target).player.mediaInfo);
                return;
            case 18:
                ((PlaybackListener) listener).onTrackInfoChanged((TrackInfo) target);
                return;
            case 19:
                ((PlaybackListener) listener).onItemsChanged((List) target);
                return;
            case 20:
                ((PlaybackListener) listener).onDeviceDetailsChanged((DeviceDetails) target);
                return;
            case 21:
                ((PlaybackListener) listener).onPlaybackEvent((PlaybackEvent) target);
                return;
            default:
                ((PlaybackListener) listener).onVideoDetailsChanged((VideoDetails) target);
                return;
        }
    }

    public void setLayoutRequested(boolean value) {
        View target = (org.telegram.ui.Components.ResizableView) this.target;
        // Layout is requested only when the value is false; true does nothing.
        if (!value) {
            target.requestLayout();
        }
    }

    // The members below are interface methods that the list above leaves out; they do nothing, as
    // the other empty callbacks here do.

    @Override
    public void onResult(MediaPeriod loader) {
    }

    @Override
    public void onContinueLoadingRequested(SequenceableLoader source) {
    }

    @Override
    public void accept(Event event) {
    }

    /**
     * Always supplies null.
     */
    @Override
    public Object get() {
        return null;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, and T is inferred as an unchecked type at the call
        // site, so the original throwable is thrown unchanged without being wrapped.
        throw (T) thrown;
    }
}
