/*
 * Routes many unrelated callback interfaces through one small object whose kind number and two
 * captured values decide the work done. Methods that switch on kind cast target and payload to the
 * types that kind expects, while the others cast them the same way regardless of kind. The work
 * covers config fetch bookkeeping, track candidate building, CameraX setup, settings rows, event
 * database cleanup and playback listener fan-out. Nothing is stored beyond the three final fields.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.view.Surface;
import android.view.View;
import android.widget.ImageView;

import androidx.camera.camera2.interop.CaptureRequestOptions;
import androidx.camera.core.CameraX;
import androidx.camera.core.Logger;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.camera.core.impl.utils.futures.FutureChain;
import androidx.camera.core.impl.utils.futures.Futures;

import it.owlgram.android.OwlConfig;
import unnamed.StateHolder.StateCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Each instance answers only the interface it was built for; a kind paired with a target or
 * payload of another type fails with ClassCastException at the cast.
 */
public final class TaskDispatcher implements Config.OptionMatcher, CompleterResolver, TaskContinuation, ListenerEvent, IterationFinishedCallback, TrackInfoFactory, GuardedAction, StateCallback, ItemSelectedListener, OptionClickListener, FailureListener, CompletionListener {
    /**
     * In the switching methods, kind selects a branch, and a value not listed falls through to
     * that switch's default branch.
     */
    public final int kind;
    /**
     * target is the object acted on and payload the captured argument; their types depend on which
     * method and kind are in use.
     */
    public final Object target;
    public final Object payload;

    public TaskDispatcher(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Records a fetch outcome in the owner's metadata store. Success writes status -1 and the
     * fetch time from payload under the store lock, via apply(), which commits asynchronously. A
     * failure with a null exception leaves the store untouched, and throttling is recorded apart
     * from other failures.
     */
    private final void recordFetchStatus(TaskState result) {
        ConfigFetcher owner = (ConfigFetcher) target;
        Date date = (Date) payload;
        int[] codes = ConfigFetcher.BACKOFF_MINUTES;
        Objects.requireNonNull(owner);
        if (result.isSuccessful()) {
            FetchMetadataStore prefs = owner.metadataStore;
            synchronized (prefs.lock) {
                prefs.preferences.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", date.getTime()).apply();
            }
        } else {
            Exception e = result.getException();
            if (e != null) {
                if (e instanceof FetchThrottledException) {
                    owner.metadataStore.updateLastFetchAsThrottled();
                } else {
                    owner.metadataStore.updateLastFetchAsFailed();
                }
            }
        }
    }

    /**
     * Marks the holder as set with the new state before notifying, so the observer reads the
     * updated fields.
     */
    @Override
    public final void onStateChanged(int state) {
        StateHolder holder = (StateHolder) target;
        StateObserver callback = (StateObserver) payload;
        int value = StateDefaults.DEFAULT_STATE;
        holder.isSet = true;
        holder.state = state;
        callback.onStateUpdated();
    }

    /**
     * Builds one candidate per track of the group, in track order. Kind 16 makes text candidates
     * that carry the preferred language from payload. Any other kind makes video candidates and
     * uses payload as the per-group selected indices.
     */
    @Override
    public final ArraySequence selectVideoTracks(int groupIndex, MediaTrackGroup trackGroup, int[] supportFlags) {
        int kind = this.kind;
        Object payload = this.payload;
        Object target = this.target;
        switch (kind) {
            case 16:
                SelectorParameters params = (SelectorParameters) target;
                String language = (String) payload;
                FormatOrdering helper = TrackSelectorImpl.FORMAT_ORDERING;
                SequenceIterator builder = ImmutableSequence.EMPTY_ITERATOR;
                ArgumentChecks.checkNonnegative(4, "initialCapacity");
                // items starts with four slots and grows through CapacityMath.expandedCapacity
                // when full; count tracks how many slots are filled.
                Object[] items = new Object[4];
                int trackIndex = 0;
                int count = 0;
                while (trackIndex < trackGroup.length) {
                    int support = supportFlags[trackIndex];
                    TextTrackCandidate item = new TextTrackCandidate(groupIndex, trackGroup, trackIndex, params, support, language);
                    int newCount = count + 1;
                    if (items.length < newCount) {
                        items = Arrays.copyOf(items, CapacityMath.expandedCapacity(items.length, newCount));
                    }
                    items[count] = item;
                    trackIndex++;
                    count = newCount;
                }
                return ImmutableSequence.asSequence(count, items);
            default:
                params = (SelectorParameters) target;
                int[] selected = (int[]) payload;
                helper = TrackSelectorImpl.FORMAT_ORDERING;
                int selectedIndex = selected[groupIndex];
                int limitA = params.viewportWidth;
                int limitB;
                int bestArea;
                // An unbounded viewport dimension leaves bestArea at Integer.MAX_VALUE, which
                // later marks every track as within the limit.
                if ((limitA == Integer.MAX_VALUE) || ((limitB = params.viewportHeight) == Integer.MAX_VALUE)) {
                    bestArea = Integer.MAX_VALUE;
                } else {
                    // Smallest format area that still covers the viewport
                    bestArea = Integer.MAX_VALUE;
                    int formatIndex = 0;
                    while (formatIndex < trackGroup.length) {
                        TrackFormat format = trackGroup.formats[formatIndex];
                        int width = format.width;
                        if (width > 0) {
                            int height = format.height;
                            if (height > 0) {
                                int targetW;
                                int targetH;
                                // When the orientation may change and the format's landscape-ness
                                // differs from the viewport's, the viewport sides are swapped. A
                                // 720x1280 format against a 1280x720 viewport then targets 720
                                // wide by 1280 tall.
                                if (!params.viewportOrientationMayChange || ((width > height) == (limitA > limitB))) {
                                    targetW = limitA;
                                    targetH = limitB;
                                } else {
                                    targetH = limitA;
                                    targetW = limitB;
                                }
                                int productA = width * targetH;
                                int productB = height * targetW;
                                Point point;
                                // Scales the target box to the format's aspect ratio, rounding up.
                                // For a 1920x1080 format and a 1280x720 target, both products are
                                // 1,382,400, so the height becomes ceil(1382400/1920) = 720 and
                                // the point is 1280x720.
                                if (productA >= productB) {
                                    int unusedValue = MediaUtil.SDK_INT;
                                    int computedH = (productB + width - 1) / width;
                                    point = new Point(targetW, computedH);
                                } else {
                                    int unusedValue = MediaUtil.SDK_INT;
                                    int computedW = (productA + height - 1) / height;
                                    point = new Point(computedW, targetH);
                                }
                                int formatWidth = format.width;
                                int area = formatWidth * height;
                                // A format qualifies when each side reaches at least 98% of the
                                // point, truncated. Continuing the example, 1920x1080 and 1280x720
                                // both pass the 1254x705 bounds, and the smaller area, 921,600,
                                // wins.
                                if (formatWidth >= (int) (point.x * 0.98F) && height >= (int) (point.y * 0.98F) && area < bestArea) {
                                    bestArea = area;
                                }
                            }
                        }
                        formatIndex++;
                    }
                }
                builder = ImmutableSequence.EMPTY_ITERATOR;
                ArgumentChecks.checkNonnegative(4, "initialCapacity");
                items = new Object[4];
                trackIndex = 0;
                count = 0;
                while (trackIndex < trackGroup.length) {
                    TrackFormat format = trackGroup.formats[trackIndex];
                    int width = format.width;
                    int height;
                    int pixels;
                    // An unknown width or height gives -1 pixels, which counts as within the limit
                    // only when no limit was computed.
                    if ((width == -1) || ((height = format.height) == -1)) {
                        pixels = -1;
                    } else {
                        pixels = width * height;
                    }
                    boolean withinLimit = bestArea == Integer.MAX_VALUE || (pixels != -1 && pixels <= bestArea);
                    int support = supportFlags[trackIndex];
                    VideoTrackCandidate item = new VideoTrackCandidate(groupIndex, trackGroup, trackIndex, params, support, selectedIndex, withinLimit);
                    int newCount = count + 1;
                    if (items.length < newCount) {
                        items = Arrays.copyOf(items, CapacityMath.expandedCapacity(items.length, newCount));
                    }
                    items[count] = item;
                    trackIndex++;
                    count = newCount;
                }
                return ImmutableSequence.asSequence(count, items);
        }
    }

    /**
     * Returns a label describing the operation. Case 1 chains CameraX initialisation after
     * provider.cameraXShutdownFuture while holding provider.lock. Other kinds hand the surface to
     * the pending request, and the completer is settled through CompleterConsumer.
     */
    @Override
    public final Object attachCompleter(FutureCompleter completer) {
        // Case 1 holds provider.lock only while building the chain and registering
        // FutureCallbackDispatcher with kind 2. The direct executor runs the callbacks on the
        // thread that completes each future, or at once if the future is already complete.
        switch (kind) {
            case 1:
                androidx.camera.lifecycle.ProcessCameraProvider provider = (androidx.camera.lifecycle.ProcessCameraProvider) target;
                CameraX camera = (CameraX) payload;
                synchronized (provider.lock) {
                    Futures.addCallback(FutureChain.from(provider.cameraXShutdownFuture).transformAsync(new CameraInitFunction(camera), CameraXExecutors.directExecutor()), new FutureCallbackDispatcher(provider, completer, camera, 2), CameraXExecutors.directExecutor());
                    return "ProcessCameraProvider-initializeCameraX";
                }
            default:
                TexturePreviewImpl impl = (TexturePreviewImpl) target;
                Surface surface = (Surface) payload;
                Objects.requireNonNull(impl);
                Logger.d("TextureViewImpl", "Surface set on Preview.");
                impl.surfaceRequest.provideSurface(surface, CameraXExecutors.directExecutor(), new CompleterConsumer(completer, 1));
                return "provideSurface[request=" + impl.surfaceRequest + " surface=" + surface + "]";
        }
    }

    /**
     * index selects an entry in payload's list of choices. Each branch assigns the global setting
     * and persists that same value in one expression, then refreshes only the affected row with
     * the partial-update payload.
     */
    @Override
    public final void onSettingChanged(int index) {
        int kind = this.kind;
        Object payload = this.payload;
        Object target = this.target;
        switch (kind) {
            case 27: {
                CameraSettingsActivity owner = (CameraSettingsActivity) target;
                ArrayList values = (ArrayList) payload;
                int constant = CameraSettingsActivity.ROW_OFFSET;
                Objects.requireNonNull(owner);
                ConfigPreferences.save("cameraResolution", OwlConfig.cameraResolution = ((Integer) values.get(index)).intValue());
                owner.listAdapter.notifyItemChangedWithPayload(owner.cameraResolutionRow, SettingsPage.PARTIAL_UPDATE);
                return;
            }
            default: {
                StickerSettingsActivity owner = (StickerSettingsActivity) target;
                ArrayList values = (ArrayList) payload;
                int constant = StickerSettingsActivity.ROW_OFFSET;
                Objects.requireNonNull(owner);
                // The default branch's list holds strings parsed with Integer.parseInt, so a
                // non-numeric entry throws NumberFormatException before anything is saved.
                ConfigPreferences.save("maxRecentStickers", OwlConfig.maxRecentStickers = Integer.parseInt((String) values.get(index)));
                owner.listAdapter.notifyItemChangedWithPayload(owner.maxRecentStickersRow, SettingsPage.PARTIAL_UPDATE);
                return;
            }
        }
    }

    /**
     * Combines the raw event flags with the owner's eventTimes into a PlaybackEvents object and
     * passes it, with the player from payload, to the receiver.
     */
    @Override
    public final void dispatchCallback(Object receiver, EventFlags callback) {
        PlaybackAnalytics owner = (PlaybackAnalytics) target;
        PlayerInstance player = (PlayerInstance) payload;
        ((PlaybackListener) receiver).onEvents(player, new PlaybackEvents(callback, owner.eventTimes));
    }

    /**
     * cameraType is the chosen value in both branches. Kind 24 stores it as the camera type and
     * adjusts the settings list; any other kind stores it as the style type and reloads styles.
     * Both branches end with haptic feedback on the tapped cell.
     */
    @Override
    public final void onCameraTypeChanged(SelectorCell hapticView, int index, int cameraType) {
        int kind = this.kind;
        Object payload = this.payload;
        Object target = this.target;
        switch (kind) {
            case 24: {
                CameraTypeSelector owner = (CameraTypeSelector) target;
                View view = (ImageView) payload;
                int constant = CameraTypeSelector.TYPE_COUNT;
                Objects.requireNonNull(owner);
                view.invalidate();
                owner.invalidate();
                // The old type is read before it is overwritten, so the code can tell when the
                // user switches away from type 1, which needs rows inserted back.
                int previousType = OwlConfig.cameraType;
                OwlConfig.cameraType = cameraType;
                ConfigPreferences.save("cameraType", cameraType);
                CameraTypeListener controller = owner.listener;
                // Entering type 1 recomputes rows first, then reports the option and resolution
                // rows as removed. Leaving type 1 reports them as inserted and refreshes the hint
                // at cameraHintRow - 1 before recomputing rows. Any other change only refreshes
                // the hint row.
                if (cameraType == 1) {
                    CameraTypeHandler nav = (CameraTypeHandler) controller;
                    nav.fragment.updateRows();
                    CameraSettingsActivity parent = nav.fragment;
                    parent.listAdapter.notifyItemRemoved(parent.cameraOptionRow);
                    parent.listAdapter.notifyItemRemoved(parent.cameraResolutionRow);
                    parent.listAdapter.notifyItemChanged(parent.cameraHintRow);
                } else if (previousType == 1) {
                    CameraTypeHandler nav = (CameraTypeHandler) controller;
                    CameraSettingsActivity parent = nav.fragment;
                    parent.listAdapter.notifyItemInserted(parent.cameraOptionRow);
                    parent = nav.fragment;
                    parent.listAdapter.notifyItemInserted(parent.cameraResolutionRow);
                    parent.listAdapter.notifyItemChanged(parent.cameraHintRow - 1);
                    parent.updateRows();
                } else {
                    CameraSettingsActivity parent = ((CameraTypeHandler) controller).fragment;
                    parent.listAdapter.notifyItemChanged(parent.cameraHintRow);
                }
                hapticView.performHapticFeedback(3, 2);
                return;
            }
            default: {
                DcStyleSwitch dcSwitch = (DcStyleSwitch) target;
                View view = (ImageView) payload;
                int automaticStyle = DcStyleSwitch.AUTOMATIC_STYLE;
                Objects.requireNonNull(dcSwitch);
                OwlConfig.dcStyleType = cameraType;
                ConfigPreferences.save("dcStyleType", cameraType);
                view.invalidate();
                dcSwitch.invalidate();
                // Throws if the switch owner's host is null and fails the cast if it is not a
                // DcStyleSettingsActivity, both before styles reload.
                Objects.requireNonNull(((DcStyleSettingsActivity) dcSwitch.owner.host));
                SettingsPage.reloadStyles();
                hapticView.performHapticFeedback(3, 2);
            }
        }
    }

    /**
     * Stores the exception before counting down, so a thread released from latch.await() sees it;
     * CountDownLatch orders actions before countDown ahead of those after await returns.
     */
    @Override
    public final void onFailure(Exception e) {
        AtomicReference result = (AtomicReference) target;
        CountDownLatch latch = (CountDownLatch) payload;
        result.set(e);
        latch.countDown();
    }

    /**
     * The task result is ignored, and only the captured intent is passed on.
     */
    @Override
    public final void onIntentResult(TaskState result) {
        IntentHandler receiver = (IntentHandler) target;
        Intent intent = (Intent) payload;
        int constant = IntentHandler.REQUEST_CODE;
        receiver.processIntent(intent);
    }

    /**
     * Delegates each matched option to the builder in target, copying it from the Config in
     * payload; the boolean comes straight from copyOption.
     */
    @Override
    public final boolean onOptionMatched(Config.Option option) {
        return CaptureRequestOptions.Builder.copyOption((CaptureRequestOptions.Builder) target, (Config) payload, option);
    }

    /**
     * Both kinds return null. Kind 3 deletes stored events by id, and any other kind records one
     * dropped-event entry per map key.
     */
    @Override
    public final Object executeUpdate() {
        int kind = this.kind;
        Object payload = this.payload;
        Object target = this.target;
        switch (kind) {
            case 3:
                UploadScheduler repository = (UploadScheduler) target;
                Iterable ids = (Iterable) payload;
                EventDatabase db = (EventDatabase) repository.eventStore;
                Objects.requireNonNull(db);
                // An empty id collection skips building and running the statement.
                if (ids.iterator().hasNext()) {
                    String sql = "DELETE FROM events WHERE _id in " + EventDatabase.toIdList(ids);
                    db.getDatabase().compileStatement(sql).execute();
                }
                return null;
            default:
                repository = (UploadScheduler) target;
                Map counts = (Map) payload;
                Objects.requireNonNull(repository);
                for (Map.Entry entry : (Set<Map.Entry>) counts.entrySet()) {
                    // Each Integer count is widened to long and stored with reason
                    // DropReason.INVALID_PAYLOD under its map key; a null value throws on
                    // unboxing.
                    long count = ((Integer) entry.getValue()).intValue();
                    DropReason reason = DropReason.INVALID_PAYLOD;
                    String key = (String) entry.getKey();
                    db = (EventDatabase) repository.metricsStore;
                    Objects.requireNonNull(db);
                    db.recordDroppedEvents(new DroppedEventRecord(key, reason, count));
                }
                return null;
        }
    }

    /**
     * Kind 19 may replace the task. Kind 20 and the default return it unchanged after their side
     * effect.
     */
    @Override
    public final Object onTaskComplete(TaskState result) {
        Context context;
        Intent intent;
        switch (kind) {
            case 19:
                context = (Context) target;
                intent = (Intent) payload;
                Object uv = ServiceConnector.LOCK;
                // Only when Validator.isAtLeastO() holds and the result is 402 does it rebind
                // through ServiceConnector.bindAndSend and map that task's result; otherwise the
                // original task is returned.
                return Validator.isAtLeastO() && ((Integer) result.getResult()).intValue() == 402 ? ServiceConnector.bindAndSend(context, intent).continueWith(new InlineExecutor(2), new ResultMapper(27)) : result;
            case 20:
                PendingRequests store = (PendingRequests) target;
                String key = (String) payload;
                // Removes the finished request's key while holding the store's monitor.
                synchronized (store) {
                    store.requests.remove(key);
                }
                return result;
            default:
                recordFetchStatus(result);
                return result;
        }
    }

    /**
     * Each kind calls one listener method, except kind 5, which calls two: the size change with
     * the payload, then the update notice. Kinds not listed, such as 7, reach the default and
     * report a position discontinuity.
     */
    @Override
    public final void dispatchEvent(Object receiver) {
        switch (kind) {
            case 5:
                VideoDimensions item = (VideoDimensions) payload;
                PlaybackListener listener = (PlaybackListener) receiver;
                listener.onVideoSizeChanged(item);
                int value = item.width;
                listener.onVideoSizeUpdated();
                return;
            case 6:
                ((PlaybackListener) receiver).onSeekStarted();
                return;
            case 8:
                ((PlaybackListener) receiver).onPlayerReleased();
                return;
            case 9:
                ((PlaybackListener) receiver).onDrmKeysLoaded();
                return;
            case 10:
                ((PlaybackListener) receiver).onDrmKeysRemoved();
                return;
            case 11:
                ((PlaybackListener) receiver).onDrmKeysRestored();
                return;
            case 12:
                ((PlaybackListener) receiver).onDrmSessionReleased();
                return;
            case 13:
                ((PlaybackListener) receiver).onRenderedFirstFrame();
                return;
            case 14:
                ((PlaybackListener) receiver).onIsLoadingChanged();
                return;
            default:
                ((PlaybackListener) receiver).onPositionDiscontinuity();
        }
    }
}
