/*
 * Gives one shared implementation for many small interfaces. Most instance methods are neutral
 * defaults that do nothing or return -1, 0, false or null, while a few methods carry real logic.
 * That logic picks supported track types, decides load retries and their delays, and turns
 * animated-emoji, spoiler and pre tags into text spans. It also builds map camera updates through
 * Binder transactions and sends location requests, choosing a newer or a legacy transaction by
 * advertised feature versions. Four boolean answers depend on whether the runtime object is also
 * of another type, so subclasses can change them without overriding.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.location.Location;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.Editable;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import it.owlgram.android.R;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

import org.telegram.ui.Components.ComponentView;
import org.telegram.ui.ScreenView;
import org.xml.sax.Attributes;

public class SharedDefaults implements EncoderProvider, ItemListener, StatusHandler, SelectionHandler, ChatListController, ResourceProvider, SourceFactory, SampleStore, ComponentFactory, ParcelWriter, Reporter, Listener, LocationSettingsCallback, OnErrorListener, Callback, Observer, StoreFunction, Tracker, TaskContinuation {
    /**
     * Lookup table for addIfSupported. Its seven entries match the hard-coded bound of that
     * method's loop, so adding or removing an entry means changing both.
     */
    public static final int[] SUPPORTED_TRACK_TYPES = {8, 13, 11, 2, 0, 1, 7};
    public static final SharedDefaults NO_OP_10 = new SharedDefaults();
    public static final SharedDefaults NO_OP_1 = new SharedDefaults();
    public static final SharedDefaults NO_OP_13 = new SharedDefaults();
    public static final SharedDefaults NO_OP_12 = new SharedDefaults();
    public static final SharedDefaults NO_OP_4 = new SharedDefaults();
    public static final SharedDefaults NO_OP_5 = new SharedDefaults();
    public static final SharedDefaults NO_OP_6 = new SharedDefaults();
    public static final SharedDefaults NO_OP_8 = new SharedDefaults();
    public static final SharedDefaults NO_OP_9 = new SharedDefaults();
    public static final SharedDefaults NO_OP_7 = new SharedDefaults();
    public static final SharedDefaults NO_OP_11 = new SharedDefaults();
    public static final SharedDefaults NO_OP_3 = new SharedDefaults();
    public static final SharedDefaults NO_OP_2 = new SharedDefaults();

    public SharedDefaults() {
    }

    /**
     * The mode argument is ignored; the instance behaves the same as one built with no arguments.
     */
    public SharedDefaults(int mode) {
    }

    /**
     * Adds trackType only if it is in SUPPORTED_TRACK_TYPES and not already in the list, so
     * repeated calls never add duplicates. For example, 13 is found at index 1 and added once. 3
     * is not in the table, so the search ends with i set to -1 and the list is unchanged.
     */
    public static void addIfSupported(int trackType, ArrayList requiredTrackTypes) {
        int[] supportedTrackTypes = SUPPORTED_TRACK_TYPES;
        int i = 0;
        while (true) {
            if (i >= 7) {
                i = -1;
                break;
            } else if (supportedTrackTypes[i] == trackType) {
                break;
            }
            i++;
        }
        // contains receives the autoboxed int, which equals the Integer added below, so the
        // duplicate check matches earlier additions.
        if (i != -1 && !requiredTrackTypes.contains(trackType)) {
            requiredTrackTypes.add(Integer.valueOf(trackType));
        }
    }

    /**
     * Only an HttpStatusException with one of the six listed HTTP status codes is retryable. Every
     * other exception, including a plain IOException, yields null. For a retryable error the first
     * option that holderInfo allows wins: option 1 with 300000 is tried before option 2 with
     * 60000, and null comes back when neither is allowed.
     */
    public static RetryDecision resolveRetryPolicy(RetryOptions holderInfo, LoadFailureInfo retryContext) {
        IOException exception = retryContext.exception;
        boolean retryable;
        if (exception instanceof HttpStatusException) {
            int status = ((HttpStatusException) exception).statusCode;
            retryable = status == 403 || status == 404 || status == 410 || status == 416 || status == 500 || status == 503;
        } else {
            retryable = false;
        }
        if (!retryable) {
            return null;
        }
        if (holderInfo.isAllowed(1)) {
            return new RetryDecision(1, 300000L);
        }
        if (holderInfo.isAllowed(2)) {
            return new RetryDecision(2, 60000L);
        }
        return null;
    }

    /**
     * Returns the matching open marker, or null when there is none or when the editable holds no
     * ErrorInfo spans at all. Closed spans, which handleEmojiOrSpoilerTag re-sets with flag 33,
     * are skipped. The type check keeps spoiler markers (code 0) and pre markers (code 1) apart.
     */
    public static ErrorInfo findSpanWithFlag(Editable editable, int type) {
        ErrorInfo[] erroEditableSpans = editable.getSpans(0, editable.length(), ErrorInfo.class);
        if (erroEditableSpans.length == 0) {
            return null;
        }
        // Search from the last span for an open (SPAN_MARK_MARK) span of the requested type
        int i = erroEditableSpans.length;
        while (i > 0) {
            i--;
            if (editable.getSpanFlags(erroEditableSpans[i]) == 17) {
                ErrorInfo span = erroEditableSpans[i];
                if (span.code == type) {
                    return span;
                }
            }
        }
        return null;
    }

    /**
     * Exceptions of the four listed types are never retried and get the sentinel at once. For
     * other failures the cause chain is walked, and an RpcException with code 2008 anywhere in it
     * also gives the sentinel. Any other failure waits (attemptCount - 1) * 1000, capped at 5000:
     * attempt 1 gives 0, attempt 3 gives 2000, and attempt 7 or later gives 5000.
     */
    public static long getRetryDelay(LoadFailureInfo retryContext) {
        Throwable exception = retryContext.exception;
        if (!(exception instanceof ParserException) && !(exception instanceof FileNotFoundException) && !(exception instanceof CleartextNotPermittedException) && !(exception instanceof UnexpectedLoaderException)) {
            int defaultCode = RpcException.DEFAULT_CODE;
            boolean isRpcErrorCode2008 = false;
            for (Throwable cause = exception; cause != null; cause = cause.getCause()) {
                if ((cause instanceof RpcException) && (((RpcException) cause).errorCode == 2008)) {
                    isRpcErrorCode2008 = true;
                    break;
                }
            }
            if (isRpcErrorCode2008) {
                return -9223372036854775807L;
            }
            return Math.min((retryContext.attemptCount - 1) * 1000, 5000);
        }
        return -9223372036854775807L;
    }

    /**
     * Tag handler for HTML text. An opening tag drops a zero-length marker span with flag 17
     * (SPAN_MARK_MARK) at the current end of output. The matching closing tag finds the latest
     * open marker and removes it. If text was appended in between, it sets the marker again from
     * its start to the new end with flag 33 (SPAN_EXCLUSIVE_EXCLUSIVE). Returns true when the tag
     * was handled and false otherwise, so the caller can fall back to its own handling.
     */
    public static boolean handleEmojiOrSpoilerTag(boolean isStart, String tag, Editable output, Attributes attrs) {
        boolean enclosesText = false;
        Object found = null;
        // Only this tag is matched by prefix; spoiler and pre need the exact name.
        if (tag.startsWith("animated-emoji")) {
            if ((isStart)) {
                int length = attrs.getLength();
                String value = null;
                for (int i = 0; i < length; i++) {
                    if (("data-document-id".equals(attrs.getLocalName(i)))) {
                        value = attrs.getValue(i);
                        break;
                    }
                }
                // An opening animated-emoji tag without data-document-id places no marker and
                // returns false. A non-numeric id makes Long.parseLong throw
                // NumberFormatException.
                if (value != null) {
                    output.setSpan(new AnimatedEmojiSpan(Long.parseLong(value), null), output.length(), output.length(), 17);
                    return true;
                }
            } else {
                // The closing side takes the last AnimatedEmojiSpan still flagged 17 without
                // looking at its id, so the most recently opened emoji is the one that gets
                // closed.
                Object[] spans = output.getSpans(0, output.length(), AnimatedEmojiSpan.class);
                if (spans.length != 0) {
                    int i = spans.length;
                    while (i > 0) {
                        i--;
                        if (output.getSpanFlags(spans[i]) == 17) {
                            found = spans[i];
                            break;
                        }
                    }
                }

                AnimatedEmojiSpan animatedEmojiSpan = (AnimatedEmojiSpan) found;
                if (animatedEmojiSpan != null) {
                    int spanStart = output.getSpanStart(animatedEmojiSpan);
                    output.removeSpan(animatedEmojiSpan);
                    // When no text was appended between the tags, the marker is removed and not
                    // set again, so an empty tag leaves no span. The same rule holds for spoiler
                    // and pre below.
                    if ((spanStart != output.length())) {
                        output.setSpan(animatedEmojiSpan, spanStart, output.length(), 33);
                    }
                    return true;
                }
            }
        } else if (tag.equals("spoiler")) {
            if (isStart) {
                // Spoilers use ErrorInfo code 0 and pre blocks use code 1, which is how
                // findSpanWithFlag tells the two kinds apart when they nest.
                output.setSpan(new ErrorInfo(0, null), output.length(), output.length(), 17);
                return true;
            }
            ErrorInfo spoilerSpan = findSpanWithFlag(output, 0);
            if (spoilerSpan != null) {
                int spoilerStart = output.getSpanStart(spoilerSpan);
                output.removeSpan(spoilerSpan);
                if ((spoilerStart != output.length())) {
                    output.setSpan(spoilerSpan, spoilerStart, output.length(), 33);
                }

                return true;
            }
        } else if (tag.equals("pre")) {
            if (isStart) {
                int attrCount = attrs.getLength();
                String language = null;
                for (int i = 0; i < attrCount; i++) {
                    if (("data-language".equals(attrs.getLocalName(i)))) {
                        language = attrs.getValue(i);
                        break;
                    }
                }
                // The language stays null when data-language is missing; the marker is placed
                // either way.
                output.setSpan(new ErrorInfo(1, language), output.length(), output.length(), 17);
                return true;
            }
            ErrorInfo codeSpan = findSpanWithFlag(output, 1);
            if (codeSpan != null) {
                int codeStart = output.getSpanStart(codeSpan);
                output.removeSpan(codeSpan);
                if ((codeStart != output.length())) {
                    enclosesText = true;
                }
                if (enclosesText) {
                    output.setSpan(codeSpan, codeStart, output.length(), 33);
                }
                return true;
            }
        }
        // Unknown tags, and closing tags with no open marker, fall through to false.
        return false;
    }


    /**
     * Reads the night map style from a raw resource in 1024-byte chunks, decodes it as UTF-8 and
     * wraps it in MapStyle.
     */
    public static MapStyle loadNightMapStyle(Context context) {
        InputStream inputStream = context.getResources().openRawResource(R.raw.mapstyle_night);
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            try {
                byte[] data = new byte[1024];
                int bytesRead;
                while ((bytesRead = inputStream.read(data, 0, data.length)) != -1) {
                    byteArrayOutputStream.write(data, 0, bytesRead);
                }
            } finally {
                // Both streams are closed even when a read throws. Closing a ByteArrayOutputStream
                // has no effect, so toByteArray below still returns every byte read.
                ObjectUtils2.closeQuietly(inputStream);
                ObjectUtils2.closeQuietly(byteArrayOutputStream);
            }
            return new MapStyle(new MapStyleJson(new String(byteArrayOutputStream.toByteArray(), "UTF-8")));
        } catch (IOException e) {
            // Read errors are rethrown as the unchecked Resources.NotFoundException, the same
            // exception type a missing resource produces.
            throw new Resources.NotFoundException("Failed to read resource 2131558514: " + e.toString());
        }
    }

    /**
     * The three camera-update factories share one pattern. Each one writes its arguments into a
     * parcel from the shared delegate and sends it with its own transaction code. It then reads a
     * binder back from the reply and wraps it in a CameraUpdateHandle.
     */
    public static MapCameraUpdate newLatLng(LatLngPoint latLngPoint) {
        LatLng latLng = new LatLng(latLngPoint.latitude, latLngPoint.longitude);
        CameraUpdateHandle cameraUpdateHandle;
        try {
            BaseProxy delegate = CameraFactoryHolder.getDelegate();
            Parcel data = delegate.obtainParcel();
            ParcelUtil.writeParcelable(data, latLng);
            // The reply is recycled only after its binder has been read, because a recycled parcel
            // may already be reused.
            Parcel reply = delegate.transact(data, 8);
            RemoteObject remoteObject = RemoteObjectStub.asInterface(reply.readStrongBinder());
            reply.recycle();
            cameraUpdateHandle = new CameraUpdateHandle(remoteObject);
        } catch (RemoteException e) {
            // RemoteException is checked, so it is wrapped in the unchecked RemoteCallException
            // and the method needs no throws clause.
            throw new RemoteCallException(e);
        }
        return new MapCameraUpdate(cameraUpdateHandle);
    }

    public static MapCameraUpdate newLatLngBounds(BoundsHolder bounds, int padding) {
        LatLngBounds latLngBounds = bounds.bounds;
        // Null bounds are rejected here, before any transaction starts.
        Checks.checkNotNull(latLngBounds, "bounds must not be null");
        CameraUpdateHandle cameraUpdateHandle;
        try {
            BaseProxy delegate = CameraFactoryHolder.getDelegate();
            Parcel data = delegate.obtainParcel();
            ParcelUtil.writeParcelable(data, latLngBounds);
            // padding is written after the bounds; the remote side reads them in this order, so
            // swapping the writes would misalign the data.
            data.writeInt(padding);
            Parcel reply = delegate.transact(data, 10);
            RemoteObject remoteObject = RemoteObjectStub.asInterface(reply.readStrongBinder());
            reply.recycle();
            cameraUpdateHandle = new CameraUpdateHandle(remoteObject);
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
        return new MapCameraUpdate(cameraUpdateHandle);
    }

    public static MapCameraUpdate newLatLngZoom(LatLngPoint latLngPoint, float zoom) {
        LatLng latLng = new LatLng(latLngPoint.latitude, latLngPoint.longitude);
        CameraUpdateHandle cameraUpdateHandle;
        try {
            BaseProxy delegate = CameraFactoryHolder.getDelegate();
            Parcel data = delegate.obtainParcel();
            ParcelUtil.writeParcelable(data, latLng);
            // zoom follows the LatLng, the same ordering rule as padding in newLatLngBounds.
            data.writeFloat(zoom);
            Parcel reply = delegate.transact(data, 9);
            RemoteObject remoteObject = RemoteObjectStub.asInterface(reply.readStrongBinder());
            reply.recycle();
            cameraUpdateHandle = new CameraUpdateHandle(remoteObject);
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
        return new MapCameraUpdate(cameraUpdateHandle);
    }

    /**
     * Fetches the last known location for the ResultSink. If the service advertises
     * get_last_location_with_request at version 1 or higher, a one-way transaction carries the
     * request and a callback binder, and the result arrives later through LastLocationCallback.
     * Otherwise a blocking transaction returns the Location in its reply, and it is delivered
     * before the method returns.
     */
    @Override
    public void sendRequest(ApiClient client, Object response) throws RemoteException {
        ApiClientWrapper apiClientWrapper = (ApiClientWrapper) client;
        final ResultSink result = (ResultSink) response;
        // This request object is written only on the newer path; the legacy transaction sends the
        // parcel without it.
        LocationRequestInfo locationRequestInfo = new LocationRequestInfo(Long.MAX_VALUE, 0, false, null, null);
        FeatureSet featureSet = apiClientWrapper.featureSet;
        ServiceFeature[] availableFeatures = featureSet == null ? null : featureSet.features;
        boolean hasLastLocationFeature = false;
        if (availableFeatures != null) {
            ServiceFeature lastLocationFeature = null;
            int i = 0;
            for (int length = availableFeatures.length; i < length; ++i) {
                ServiceFeature feature = availableFeatures[i];
                if ("get_last_location_with_request".equals(feature.name)) {
                    lastLocationFeature = feature;
                    break;
                }
            }
            // A missing feature set, a missing feature or a version below 1 all select the legacy
            // path.
            hasLastLocationFeature = (lastLocationFeature != null) && (lastLocationFeature.getVersion() >= 1L);
        }
        if (hasLastLocationFeature) {
            BinderStub binderStub = (BinderStub) apiClientWrapper.getService();
            LastLocationCallback callback = new LastLocationCallback(result);
            Parcel parcel = binderStub.obtainParcel();
            ParcelUtil.writeParcelable(parcel, locationRequestInfo);
            parcel.writeStrongBinder(callback);
            binderStub.transactOneWay(parcel, 82);
        } else {
            BinderStub binderStub = (BinderStub) apiClientWrapper.getService();
            Parcel parcel = binderStub.obtainParcel();
            Parcel reply = Parcel.obtain();
            try {
                binderStub.binder.transact(7, parcel, reply, 0);
                // readException rethrows an exception that the service wrote into the reply,
                // before any Location is read from it.
                reply.readException();
            } catch (RuntimeException e) {
                // On a runtime exception the reply is recycled before rethrowing; the request
                // parcel is recycled in finally whether the transaction succeeds or throws.
                reply.recycle();
                throw e;
            } finally {
                parcel.recycle();
            }
            Location location = (Location) ParcelUtil.readParcelable(reply, Location.CREATOR);
            reply.recycle();
            result.onLocation(location);
        }
    }

    /**
     * A bundle containing the google.messenger key resolves to a null result. Any other bundle, or
     * null, is passed through unchanged as an already completed task.
     */
    @Override
    public ResultTask extractTask(Object result) {
        Bundle bundle = (Bundle) result;
        int i = BundleFlags.FLAGS;
        return (bundle != null) && bundle.containsKey("google.messenger") ? TaskUtil.forResult(null) : TaskUtil.forResult(bundle);
    }

    /**
     * From here most interface methods are neutral. They ignore their arguments and do nothing or
     * return -1, 0, false or null, so an instance can stand in wherever one of these interfaces is
     * needed.
     */
    @Override
    public void initialize(Context context, InitOptions options, PlayerHandle player) {
    }

    @Override
    public void attach(ChatItem holder) {
    }

    @Override
    public int getCount() {
        return -1;
    }

    @Override
    public void releaseSampleQueue() {
    }

    @Override
    public boolean isLoading() {
        return false;
    }

    @Override
    public void seek(long timeUs) {
    }

    @Override
    public boolean isVisible() {
        return false;
    }

    @Override
    public Action createHolder(ChatInfo item, ThemeInfo owner, int adapterPosition, boolean isFromChat) {
        return null;
    }

    @Override
    public void reset() {
    }

    /**
     * Returns true for plain instances; only an object that is also a SearchController answers
     * false. isEnabled, isReversed and isAnimating follow the same rule with ComponentView,
     * SettingsController and ScreenView.
     */
    @Override
    public boolean isEmpty() {
        return !(this instanceof SearchController);
    }

    @Override
    public void prepare(Looper looper, EventSink eventDispatcher) {
    }

    @Override
    public void refresh() {
    }

    @Override
    public boolean isEnabled() {
        return !(this instanceof ComponentView);
    }

    @Override
    public int findPosition(int anchor) {
        return -1;
    }

    @Override
    public void setSelection(int index) {
    }

    @Override
    public boolean isSelected(int index) {
        return false;
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void bindItem(int index, ChatItem viewHolder, boolean isActive, int replyMsgId, boolean isSponsored) {
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public int indexOfItem(Object player) {
        return -1;
    }

    /**
     * A new StateHolder is built on every call, so callers never share state; provide forwards
     * here.
     */
    @Override
    public Object createState(final ComponentLookup serializer) {
        return new StateHolder();
    }

    @Override
    public long getPosition(Request recyclerView) {
        return -1L;
    }

    @Override
    public ArrayList getItems() {
        return null;
    }

    @Override
    public boolean hasMore() {
        return false;
    }

    @Override
    public void applyFilter(String comment, String comments, boolean isHidden) {
    }

    @Override
    public void clear() {
    }

    @Override
    public int getSelectedCount() {
        return 0;
    }

    /**
     * An identity cast: a byte array passes through unchanged, and any other non-null type throws
     * ClassCastException.
     */
    @Override
    public Object apply(Object value) {
        return (byte[]) value;
    }

    @Override
    public void setSubtitle(CharSequence status) {
    }

    @Override
    public boolean isReversed() {
        return !(this instanceof SettingsController);
    }

    /**
     * The seek map is unseekable and carries the same sentinel value that getRetryDelay returns.
     */
    @Override
    public SeekTable getSeekMap() {
        return new UnseekableTable(-9223372036854775807L);
    }

    @Override
    public HashMap getCache() {
        return null;
    }

    @Override
    public void onStart() {
    }

    /**
     * Standard Binder lookup. A same-process binder that already implements AppUpdateService is
     * returned directly, any other non-null binder is wrapped in AppUpdateServiceProxy, and a null
     * binder yields null.
     */
    @Override
    public Object asInterface(IBinder service) {
        int i = AppUpdateServiceHelper.VERSION;
        AppUpdateService appUpdateService = null;
        if (service != null) {
            IInterface localInterface = service.queryLocalInterface("com.google.android.play.core.appupdate.protocol.IAppUpdateService");
            if ((localInterface instanceof AppUpdateService)) {
                appUpdateService = (AppUpdateService) localInterface;
            } else {
                appUpdateService = new AppUpdateServiceProxy(service);
            }
        }
        return appUpdateService;
    }

    @Override
    public void scrollToTop() {
    }

    @Override
    public boolean isAnimating() {
        return !(this instanceof ScreenView);
    }

    @Override
    public void setColumns(int columns) {
    }

    @Override
    public ChatInfo getInfo() {
        return null;
    }

    @Override
    public boolean isSupported(final Context context) {
        return false;
    }

    /**
     * Accepts exactly the five MIME types that createDecoder handles, so checking here first keeps
     * createDecoder from throwing. A null sampleMimeType gives false.
     */
    public boolean isMetadataMimeType(final TrackFormat sampleFormat) {
        final String mimeType = sampleFormat.sampleMimeType;
        return "application/id3".equals(mimeType) || "application/x-emsg".equals(mimeType) || "application/x-scte35".equals(mimeType) || "application/x-icy".equals(mimeType) || "application/vnd.dvb.ait".equals(mimeType);
    }

    @Override
    public void removeAt(int index) {
    }

    @Override
    public Source getSource(final Query mediaSourceEventListener, final TrackFormat format) {
        // Formats without DRM init data get null. With DRM data the result is an ErrorSource
        // holding a SourceError with code 6001.
        if (format.drmInitData == null) {
            return null;
        }
        return new ErrorSource(new SourceError(6001, new NoDataReason()));
    }

    @Override
    public int getSupportType(final TrackFormat format) {
        // Matches the test in getSource: 1 when DRM init data is present, otherwise 0.
        return (format.drmInitData != null) ? 1 : 0;
    }


    /**
     * emsg and dvb.ait share EmsgAitDecoder and differ only in its constructor argument, 1 or 0.
     * Any other type, including null, throws IllegalArgumentException with the MIME type in the
     * message.
     */
    public MetadataParser createDecoder(final TrackFormat format) {
        final String sampleMimeType = format.sampleMimeType;
        if (sampleMimeType != null) {
            switch (sampleMimeType) {
                case "application/x-emsg": {
                    return new EmsgAitDecoder(1);
                }
                case "application/id3": {
                    return new Id3MetadataParser(null);
                }
                case "application/x-icy": {
                    return new IcyMetadataParser();
                }
                case "application/vnd.dvb.ait": {
                    return new EmsgAitDecoder(0);
                }
                case "application/x-scte35": {
                    return new ScteDecoder();
                }
            }
        }
        throw new IllegalArgumentException("Attempted to create decoder for unsupported MIME type: " + sampleMimeType);
    }

    @Override
    public int resolvePosition(int index, final ChatItem viewHolder) {
        return -1;
    }

    @Override
    public void dismiss() {
    }

    @Override
    public ViewItem getView(int position) {
        return null;
    }

    @Override
    public Decision getDecision(Query mediaDescription, TrackFormat playbackParams) {
        return Decision.INSTANCE;
    }

    @Override
    public boolean isAvailable(Context context) {
        return false;
    }

    /**
     * Group index 7 has 6 tracks; every other index, including negative ones, has 3.
     */
    public int getTrackCount(int groupIndex) {
        if (groupIndex != 7) {
            return 3;
        }
        return 6;
    }

    @Override
    public int mapIndex(int index) {
        return index;
    }

    @Override
    public CharSequence getSecondaryText(int index) {
        return null;
    }

    @Override
    public CharSequence getPrimaryText(int index) {
        return null;
    }

    @Override
    public void release() {

    }

    /**
     * Decides text direction from the first index characters, using the standard Character
     * directionality codes. Left-to-right (0) and left-to-right embedding or override (14, 15)
     * give 1. Right-to-left (1), right-to-left Arabic (2) and right-to-left embedding or override
     * (16, 17) give 0. Weak or neutral characters keep the result at 2, and the scan goes on. For
     * example, "12 abc" with index 6 skips the digits and the space and returns 1 at 'a'; an index
     * of 0, or text with no strong character, returns 2.
     */
    @Override
    public int computeDirection(CharSequence text, int index) {
        // end equals index, so index must not exceed text.length() or charAt throws.
        int end = index + 0;
        int direction = 2;
        // The first character with a strong directionality decides the result
        for (int i = 0; (i < end) && (direction == 2); i++) {
            int directionality = Character.getDirectionality(text.charAt(i));
            BidiType bidiType = BidiConstants.INSTANCE;
            if (directionality != 0) {
                if (directionality != 1 && directionality != 2) {
                    switch (directionality) {
                        case 14:
                        case 15:
                            direction = 1;
                            break;
                        case 16:
                        case 17:
                            direction = 0;
                            break;
                        default:
                            direction = 2;
                            break;
                    }
                } else {
                    direction = 0;
                }
            } else {
                direction = 1;
            }

        }
        return direction;
    }

    /**
     * Registers six encoders, each under two classes, so a value of either class finds the same
     * encoder; that makes twelve registrations in all. config must be an EncoderConfig, or the
     * cast throws.
     */
    public void registerEncoders(EncoderRegistrar config) {
        final LogBatchEncoder logBatchEncoder = LogBatchEncoder.INSTANCE;
        final EncoderConfig encoderConfig = (EncoderConfig) config;
        encoderConfig.register(LogBatch.class, logBatchEncoder);
        encoderConfig.register(BuiltLogBatch.class, logBatchEncoder);
        final BatchedRequestEncoder batchedRequestEncoder = BatchedRequestEncoder.INSTANCE;
        encoderConfig.register(BatchedRequest.class, batchedRequestEncoder);
        encoderConfig.register(BuiltBatchedRequest.class, batchedRequestEncoder);
        final BaseClientEncoder clientEncoder = BaseClientEncoder.INSTANCE;
        encoderConfig.register(BaseClientInfo.class, clientEncoder);
        encoderConfig.register(ClientInfo.class, clientEncoder);
        final AndroidClientDataEncoder androidClientDataEncoder = AndroidClientDataEncoder.INSTANCE;
        encoderConfig.register(AndroidClientData.class, androidClientDataEncoder);
        encoderConfig.register(BuiltAndroidClientData.class, androidClientDataEncoder);
        final LogEventEncoder logEventEncoder = LogEventEncoder.INSTANCE;
        encoderConfig.register(LogEvent.class, logEventEncoder);
        encoderConfig.register(BuiltLogEvent.class, logEventEncoder);
        final NetworkConnectionInfoEncoder networkConnectionInfoEncoder = NetworkConnectionInfoEncoder.INSTANCE;
        encoderConfig.register(NetworkConnectionInfo.class, networkConnectionInfoEncoder);
        encoderConfig.register(BuiltNetworkConnectionInfo.class, networkConnectionInfoEncoder);
    }

    /**
     * Always returns null without using the callback.
     */
    @Override
    public Object getConfig(ConfigRequest callback) {
        ResultHolder defaultHolder = ResultSender.DEFAULT;
        return null;
    }

    /**
     * Stops location updates for a listener. Every step runs while holding the clientMap lock, so
     * a concurrent change for the same listener cannot interleave. A listener with no entry
     * reports FALSE. Otherwise the entry is removed, and its request holder's listener and
     * pendingIntent are cleared before the service is told.
     */
    public void removeLocationUpdates(ApiClientWrapper apiClientWrapper, LocationInfo locationListener, boolean hasCallbackFlag, ResultSink result) {
        synchronized (apiClientWrapper.clientMap) {
            ClientRef clientRef = (ClientRef) apiClientWrapper.clientMap.remove(locationListener);
            if (clientRef == null) {
                result.onLocation(Boolean.FALSE);
                return;
            }

            LocationRequestHolder locationRequestHolder = clientRef.locationClient.getRequestHolder();
            locationRequestHolder.listener = null;
            locationRequestHolder.pendingIntent = null;
            // Without hasCallbackFlag no transaction is sent and TRUE is reported at once. With
            // it, the service is notified, and the listener object sent along reports TRUE.
            if (hasCallbackFlag) {
                FeatureSet featureSet = apiClientWrapper.featureSet;
                ServiceFeature[] features = featureSet == null ? null : featureSet.features;
                boolean anyMatch = false;
                if (features != null) {
                    int i = 0;
                    for (int length = features.length; i < length; i++) {
                        ServiceFeature candidate = features[i];
                        // The loop keeps scanning after a match with version 1 or higher and stops
                        // at the first match whose version is lower, keeping anyMatch as set so
                        // far. anyMatch then picks transaction 89 with a LocationUpdateRequest
                        // over the legacy transaction 59.
                        if ("location_updates_with_callback".equals(candidate.name)) {
                            ServiceFeature feature = candidate;
                            if ((feature == null) || (feature.getVersion() < 1L)) {
                                break;
                            }
                            anyMatch = true;
                        }
                    }
                }
                if (anyMatch) {
                    BinderStub callbackStub = (BinderStub) apiClientWrapper.getService();
                    LocationUpdateRequest updateRequest = new LocationUpdateRequest(2, null, clientRef, null, null, null);
                    ResultListenerStub listenerStub = new ResultListenerStub(Boolean.TRUE, result);
                    Parcel parcel = callbackStub.obtainParcel();
                    ParcelUtil.writeParcelable(parcel, updateRequest);
                    parcel.writeStrongBinder(listenerStub);
                    callbackStub.transactOneWay(parcel, 89);
                    return;
                }
                BinderStub binderStub = (BinderStub) apiClientWrapper.getService();
                ResultListener resultListener = new ResultListener(Boolean.TRUE, result);
                LegacyUpdateRequest legacyRequest = new LegacyUpdateRequest(2, null, null, clientRef, null, resultListener, null);
                Parcel parcel = binderStub.obtainParcel();
                ParcelUtil.writeParcelable(parcel, legacyRequest);
                binderStub.transactOneWay(parcel, 59);
                return;
            }
            result.onLocation(Boolean.TRUE);
        }
    }

    @Override
    public void onError(Exception exception) {
        // The exception's toString is appended to the message, and the log call gets an empty
        // argument array.
        String message = String.format("Could not sync active asset packs. %s", exception);
        AssetPackSync.INSTANCE.log(message, new Object[0]);
    }

    // The members below are the interface methods that the list above leaves out, with the same
    // neutral bodies; those that exist here under another name forward to it.

    @Override
    public void clearSelection() {
    }

    @Override
    public ItemGroup ensureGroupCapacity(int index) {
        return null;
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public void notifyChanged() {
    }

    /**
     * Forwards to resolvePosition, so it also returns -1.
     */
    @Override
    public int findIndex(int position, ChatItem item) {
        return resolvePosition(position, item);
    }

    @Override
    public boolean complete(Object result) {
        return false;
    }

    @Override
    public void fail(Exception e) {
    }

    /**
     * Runs sendRequest and rethrows its checked RemoteException as the unchecked
     * RemoteCallException.
     */
    @Override
    public void onLocationSettingsResult(ApiClient client, Object completionSource) {
        try {
            sendRequest(client, completionSource);
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    @Override
    public Object provide(ComponentLookup container) {
        return createState(container);
    }

    /** As a continuation: nothing follows from the task. */
    @Override
    public Object onTaskComplete(TaskState task) {
        return null;
    }
}
