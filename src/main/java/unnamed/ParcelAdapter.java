/*
 * Adapts one stored target to several roles: it sends a one-way Binder request, keeps a per-preset
 * weight in preferences, forwards audio renderer events to a dispatcher's handler, writes JSON,
 * reads integers from an InputStream, and accumulates latitude/longitude bounds. The methods for
 * each role cast target to the type they need, so calling one on an adapter built for another role
 * throws ClassCastException. The chat-cell delegate methods hold no state. For bounds,
 * includePoint must run at least once before buildBounds.
 */
package unnamed;

import android.os.Handler;
import android.os.Parcel;
import android.text.style.CharacterStyle;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.Writer;
import java.lang.reflect.Field;
import java.util.ArrayList;

// Wraps a single target object; which members apply depends on the type of that target.
public final class ParcelAdapter implements WeightDelegate, LocationSettingsCallback, MessageCellDelegate, AudioSinkListener
{
    /**
     * Set by each constructor, either to a fixed value (3, 2, 7, 4 or 13) or to the value the
     * caller passes. Only toString reads it, where 10 means the target is a reflected Field.
     */
    public int kind;

    public final Object target;

    public ParcelAdapter(final ProviderSource source) {
        this(source, 3);
    }

    public ParcelAdapter(final AudioDecoderRenderer renderer) {
        this(renderer, 2);
    }

    /**
     * The host is not kept. This chains to the settings constructor with null, so the result wraps
     * a new BoundsAccumulator tagged 13.
     */
    public ParcelAdapter(final MapHost host) {
        this((MapSettings)null);
    }

    /**
     * Tagged 7. The null check runs before the field is assigned, so a null argument throws and no
     * instance is produced.
     */
    public ParcelAdapter(final ValidatedTarget value) {
        super();
        this.kind = 7;
        Validator.checkNotNull(value);
        this.target = value;
    }

    public ParcelAdapter(final Object target, final int kind){
        this.kind = kind;
        this.target = target;
    }

    /**
     * The argument is discarded; the target is a new ValueSlot built with 5, tagged 4.
     */
    public ParcelAdapter(final Object ignored) {
        this.kind = 4;
        this.target = new ValueSlot(5);
    }

    /**
     * The settings argument is never read; each instance gets its own new BoundsAccumulator.
     */
    public ParcelAdapter(final MapSettings settings) {
        super();
        this.kind = 13;
        this.target = new BoundsAccumulator();
    }

    /**
     * Marshals the request into a pooled Parcel and hands it to the proxy's binder, then completes
     * the result source with null without waiting for any reply.
     */
    @Override
    public final void sendRequest(final ApiClient client, final Object o) {
        try {
            final ParcelableRequest request = (ParcelableRequest)this.target;
            final ResultSource resultSource = (ResultSource)o;
            final BinderStub proxy = (BinderStub)((BoundApiClient)client).getService();
            final Parcel obtain = Parcel.obtain();
            obtain.writeInterfaceToken(proxy.descriptor);
            final int flags = ParcelCodec.flags;
            // A leading int marks presence: 0 for a null request with nothing after it, or 1
            // followed by the request's own parcel form.
            if (request == null) {
                obtain.writeInt(0);
            }
            else {
                obtain.writeInt(1);
                request.writeToParcel(obtain, 0);
            }
            try {
                // Transaction code 1 with flag 1, which is IBinder.FLAG_ONEWAY, so no reply parcel
                // is passed and the caller does not wait for the remote side.
                proxy.binder.transact(1, obtain, null, 1);
            }
            finally {
                obtain.recycle();
            }
            resultSource.setResult(null);
        }
        catch (final Throwable t) {
            // Any throwable, including a checked RemoteException from transact, escapes unchanged
            // through the generic rethrow rather than being wrapped.
            throw rethrow(t);
        }
    }

    /**
     * Like the other chat-cell callbacks here, this returns a constant. None of those callbacks
     * read target, so they behave the same whatever the adapter wraps.
     */
    @Override
    public final boolean isInSelectionMode() {
        return false;
    }

    @Override
    public final void onAttached() {
    }

    @Override
    public final void onScrollStopped() {
    }

    @Override
    public final void onChatDetailsRequested(final ChatInfo chatInfo, final String s, final String s2, final String s3, final String s4, final int n, final int n2) {
    }

    @Override
    public final void onChatSelected(final ChatInfo chatInfo) {
    }

    @Override
    public final boolean isSearchActive() {
        return false;
    }

    @Override
    public final boolean isKeyboardVisible() {
        return false;
    }

    @Override
    public final boolean handleLongPress(final int n, final org.telegram.ui.Cells.ChatMessageCell cell) {
        return false;
    }

    @Override
    public final boolean isPinnedBottom() {
        return false;
    }

    @Override
    public final boolean isMessageHidden(final int n) {
        return false;
    }

    @Override
    public final boolean isInChatPreview() {
        return false;
    }

    @Override
    public final void onDocumentPressed(final org.telegram.ui.Cells.ChatMessageCell cell, final CellDocument document, final boolean b) {
    }

    @Override
    public final void onImagePressed(final int n, final org.telegram.ui.Cells.ChatMessageCell cell) {
    }

    @Override
    public final void onButtonPressed(final int n, final org.telegram.ui.Cells.ChatMessageCell cell) {
    }

    @Override
    public final void onButtonLongPressed(final int n, final org.telegram.ui.Cells.ChatMessageCell cell) {
    }

    @Override
    public final void onCellLongPressed(final org.telegram.ui.Cells.ChatMessageCell cell) {
    }

    @Override
    public final boolean canDrawOutside(final org.telegram.ui.Cells.ChatMessageCell cell) {
        return false;
    }

    @Override
    public final void onDurationChanged(final org.telegram.ui.Cells.ChatMessageCell cell, final long n) {
    }

    @Override
    public final void onSelectionCleared() {
    }

    @Override
    public final void onAvatarPressed(final org.telegram.ui.Cells.ChatMessageCell cell) {
    }

    @Override
    public final void onMediaStopped() {
    }

    @Override
    public final org.telegram.ui.m7 getParentScreen() {
        return null;
    }

    @Override
    public final void onLinkLongPressed(final org.telegram.ui.Cells.ChatMessageCell cell, final CellLink link) {
    }

    @Override
    public final CharacterStyle getHighlightStyle(final org.telegram.ui.Cells.ChatMessageCell cell) {
        return null;
    }

    @Override
    public final void onCellPressed(final org.telegram.ui.Cells.ChatMessageCell cell) {
    }

    @Override
    public final void onShareButtonPressed(final org.telegram.ui.Cells.ChatMessageCell cell) {
    }

    @Override
    public final void onMediaStarted() {
    }

    @Override
    public final void onLinkPressed(final org.telegram.ui.Cells.ChatMessageCell cell, final CellLink link) {
    }

    /**
     * This is the only chat-cell callback with an effect: releasing a cell clears its pressed link
     * by passing -1.
     */
    @Override
    public final void onCellReleased(final org.telegram.ui.Cells.ChatMessageCell cell, final float n, final float n2) {
        cell.resetPressedLink(-1);
    }

    @Override
    public final void onCellDoubleTapped(final org.telegram.ui.Cells.ChatMessageCell cell, final float n, final float n2) {
    }

    @Override
    public final void onEntryPressed(final org.telegram.ui.Cells.ChatMessageCell cell, final CellEntry entry, final float n, final float n2) {
    }

    @Override
    public final void onCellTouched(final org.telegram.ui.Cells.ChatMessageCell cell, final float n, final float n2) {
    }

    @Override
    public final String getAdminLabel(final org.telegram.ui.Cells.ChatMessageCell cell) {
        return null;
    }

    @Override
    public final void onGroupedItemsPressed(final org.telegram.ui.Cells.ChatMessageCell cell, final ArrayList list, final int n, final int n2, final int n3) {
    }

    @Override
    public final void onInlineButtonPressed(final org.telegram.ui.Cells.ChatMessageCell cell, final CellButton button, final int n, final float n2, final float n3) {
    }

    @Override
    public final boolean canPerformAction(final ActionItem item) {
        return false;
    }

    @Override
    public final void onReplyPressed(final org.telegram.ui.Cells.ChatMessageCell cell) {
    }

    @Override
    public final void onChatOpened(final ChatInfo chatInfo) {
    }

    @Override
    public final void onKeyboardClosed() {
    }

    @Override
    public final boolean canOpenChat(final ChatInfo chatInfo) {
        return false;
    }

    /**
     * Saves the weight under a key built from the current preset's position in
     * WeightPreset.values; for example, the preset at index 2 gives weight_2. It then copies the
     * weight into the live settings and reapplies them.
     */
    @Override
    public final void setWeight(final float weight) {
        final ViewUtils viewUtils = (ViewUtils)this.target;
        final SettingsStore store = SettingsStore.getInstance(ViewUtils.getAccount(viewUtils));
        final String value = String.valueOf(WeightPreset.values.indexOf(ViewUtils.getState(viewUtils).playlistListener));
        // apply() updates the in-memory preferences at once and writes to disk asynchronously, so
        // getWeight sees the new value immediately.
        store.preferences.edit().putFloat("weight_" + value, weight).apply();
        ViewUtils.getSettings(viewUtils).weight = weight;
        viewUtils.applySettings(ViewUtils.getSettings(viewUtils));
    }

    /**
     * Reads the value setWeight stored for the current preset. With no preset it returns the
     * store's default weight, and with a preset but no saved value it returns that preset's own
     * default.
     */
    @Override
    public final float getWeight() {
        final Object target = this.target;
        final WeightPreset playlistListener = ViewUtils.getState((ViewUtils)target).playlistListener;
        if (playlistListener == null) {
            return SettingsStore.getInstance(ViewUtils.getAccount((ViewUtils)target)).defaultWeight;
        }
        final SettingsStore store = SettingsStore.getInstance(ViewUtils.getAccount((ViewUtils)target));
        final String value = String.valueOf(WeightPreset.values.indexOf(playlistListener));
        final float fallback = playlistListener.getDefaultWeight();
        return store.preferences.getFloat("weight_" + value, fallback);
    }

    /**
     * Calls straight through to the renderer on the caller's thread, unlike the audio callbacks
     * below, which post to the dispatcher's handler.
     */
    @Override
    public final void onPositionDiscontinuity() {
        ((AudioDecoderRenderer)this.target).onPositionDiscontinuity();
    }

    @Override
    public final void onModeChanged(final boolean enabled) {
        final AudioEventDispatcher dispatcher = AudioDecoderRenderer.getEventDispatcher((AudioDecoderRenderer)this.target);
        final Handler handler = dispatcher.handler;
        // Without a handler the event is dropped rather than delivered on this thread; the
        // position, buffer and error callbacks follow the same rule.
        if (handler != null) {
            handler.post(new FlagEventTask(dispatcher, enabled, 1));
        }
    }

    @Override
    public final String toString() {
        // Kind 10 returns the wrapped Field's description; every other kind gives Object's default
        // class-and-hash string.
        switch (this.kind) {
            default: {
                return super.toString();
            }
            case 10: {
                return ((Field)this.target).toString();
            }
        }
    }

    @Override
    public final void onSinkError(final Exception ex) {
        // The error is logged even when no handler exists to receive it.
        MediaLog.error("DecoderAudioRenderer", "Audio sink error", ex);
        final AudioEventDispatcher dispatcher = AudioDecoderRenderer.getEventDispatcher((AudioDecoderRenderer)this.target);
        final Handler handler = dispatcher.handler;
        if (handler != null) {
            handler.post(new ErrorEventTask(dispatcher, ex, 1));
        }
    }

    @Override
    public final void onPositionUpdate(final long position) {
        final AudioEventDispatcher dispatcher = AudioDecoderRenderer.getEventDispatcher((AudioDecoderRenderer)this.target);
        final Handler handler = dispatcher.handler;
        if (handler != null) {
            handler.post(new LongEventTask(0, position, dispatcher));
        }
    }

    @Override
    public final void onBufferEvent(final long first, final int count, final long second) {
        final AudioEventDispatcher dispatcher = AudioDecoderRenderer.getEventDispatcher((AudioDecoderRenderer)this.target);
        final Handler handler = dispatcher.handler;
        if (handler != null) {
            handler.post(new TimedEventTask(dispatcher, count, first, second, 0));
        }
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    /**
     * Builds a fresh JsonOutput over the writer from the four config values on each call, writes
     * one value, finishes it, and flushes the writer without closing it.
     */
    public final void writeJson(final Object o, final Writer writer) throws IOException {
        final JsonConfig config = (JsonConfig)this.target;
        final JsonOutput output = new JsonOutput(writer, config.first, config.second, config.third, config.fourth);
        output.writeValue(o);
        output.finish();
        output.writer.flush();
    }

    @Override
    public final boolean isAvailable() {
        return true;
    }

    @Override
    public final void onStylePressed(final org.telegram.ui.Cells.ChatMessageCell cell, final CharacterStyle characterStyle, final boolean b) {
    }

    @Override
    public final void onLinkShown(final org.telegram.ui.Cells.ChatMessageCell cell, final CellLink link) {
    }

    @Override
    public final String getChatTitle(final long id) {
        return null;
    }

    @Override
    public final boolean canShowChat(final ChatInfo chatInfo) {
        return true;
    }

    @Override
    public final void onDetached() {
    }

    @Override
    public final void onLayoutDone() {
    }

    @Override
    public final org.telegram.ui.Cells.PinnedMessageCell getPinnedCell() {
        return null;
    }

    @Override
    public final boolean onInlineButtonLongPressed(final org.telegram.ui.Cells.ChatMessageCell cell, final CellButton button) {
        return false;
    }

    @Override
    public final boolean onEntryLongPressed(final org.telegram.ui.Cells.ChatMessageCell cell, final CellEntry entry) {
        return false;
    }

    @Override
    public final void onHashtagPressed(final String hashtag) {
    }

    /**
     * The unchecked cast to the type parameter lets a checked exception be thrown without
     * declaring it. It never returns normally; the return type only lets callers write throw
     * rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
        throw (T)t;
    }

    /**
     * Turns the stream's -1 end marker into EOFException, so the multi-byte reads below fail
     * instead of decoding -1 as 0xFF.
     */
    public final byte readByte() throws IOException {
        final int read = ((InputStream)this.target).read();
        if (read >= 0) {
            return (byte)read;
        }
        throw new EOFException();
    }

    public final byte[] readFully(final int length) throws IOException {
        // A length of 0 returns an empty array without touching the stream; a negative length
        // throws NegativeArraySizeException here.
        final byte[] array = new byte[length];
        int read;
        // read may return fewer bytes than asked, so the loop continues from offset i until the
        // array is full. A return of 0 or -1 throws EOFException.
        for (int i = 0; i < length; i += read) {
            read = ((InputStream)this.target).read(array, 0 + i, length - i);
            if (read <= 0) {
                throw new EOFException();
            }
        }
        return array;
    }

    /**
     * Reads big-endian. For example, bytes 0x01 0x02 0x03 0x04 give 0x01020304, which is 16909060.
     * Masking with 0xFF stops a byte such as 0x80 from sign-extending into the upper bits.
     */
    public final int readInt() throws IOException {
        final byte readByte = this.readByte();
        final byte readByte2 = this.readByte();
        final byte readByte3 = this.readByte();
        return (readByte & 0xFF) << 24 | (readByte2 & 0xFF) << 16 | (readByte3 & 0xFF) << 8 | (this.readByte() & 0xFF);
    }

    // Reads a 28-bit integer stored as four 7-bit groups.
    public final int readVarint() throws IOException {
        // The top bit of each byte is dropped and the groups are joined most significant first;
        // for example, 0x01 0x00 0x00 0x7F gives 2^21 + 127 = 2097279.
        final byte readByte = this.readByte();
        final byte readByte2 = this.readByte();
        final byte readByte3 = this.readByte();
        return (readByte & 0x7F) << 21 | (readByte2 & 0x7F) << 14 | (readByte3 & 0x7F) << 7 | (this.readByte() & 0x7F);
    }

    public final void skipFully(final long count) throws IOException {
        long skipped;
        // skip may move fewer bytes than asked, so the loop retries with the remainder. Any call
        // that skips 0 or fewer bytes throws EOFException.
        for (long total = 0L; total < count; total += skipped) {
            skipped = ((InputStream)this.target).skip(count - total);
            if (skipped <= 0L) {
                throw new EOFException();
            }
        }
    }

    public final BoundsWrapper buildBounds() {
        final BoundsAccumulator bounds = (BoundsAccumulator)this.target;
        // A NaN west means includePoint never ran, so the check fails with the no included points
        // message.
        Validator.checkState("no included points", Double.isNaN(bounds.west) ^ true);
        // West is greater than east when the box crosses the antimeridian, and LatLngBounds
        // accepts corners in that order.
        final LatLng southwest = new LatLng(bounds.minLat, bounds.west);
        final LatLng northeast = new LatLng(bounds.maxLat, bounds.east);
        final LatLngBounds latLngBounds = new LatLngBounds(southwest, northeast);
        return new BoundsWrapper(latLngBounds);
    }

    public final void includePoint(final GeoPoint point) {
        final BoundsAccumulator bounds = (BoundsAccumulator)this.target;
        final LatLng latLng = new LatLng(point.latitude, point.longitude);
        bounds.minLat = Math.min(bounds.minLat, latLng.latitude);
        bounds.maxLat = Math.max(bounds.maxLat, latLng.latitude);
        final double longitude = latLng.longitude;
        // The first point sets both longitude edges, giving a zero-width range.
        if (Double.isNaN(bounds.west)) {
            bounds.west = longitude;
            bounds.east = longitude;
        }
        else {
            final double west = bounds.west;
            final double east = bounds.east;
            // A point already inside the range leaves it unchanged. When west > east the range
            // wraps past 180, so inside means at or east of west, or at or west of east.
            if (west <= east) {
                if (west <= longitude && longitude <= east) {
                    return;
                }
            }
            else if (west <= longitude || longitude <= east) {
                return;
            }
            // Extend towards whichever side is closer, wrapping around the antimeridian.
            if ((west - longitude + 360.0) % 360.0 < (longitude - east + 360.0) % 360.0) {
                // Example with west 10 and east 20: longitude 5 gives 5 versus 345, so west
                // becomes 5. Longitude -170 gives 180 versus 170, so east becomes -170 and the
                // range now wraps. On a tie, east is extended.
                bounds.west = longitude;
                return;
            }
            bounds.east = longitude;
        }
    }
}
