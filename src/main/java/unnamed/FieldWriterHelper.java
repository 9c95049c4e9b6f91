/*
 * Bundles many unrelated helpers behind one object field, target, whose runtime type is fixed by
 * the constructor used: a thread pool, a list of pending requests, an image frame, a typeface map,
 * a float array, a coded output stream, a popup, a callback or a message string. Each instance
 * method casts target to the type its role needs, so calling a method on an instance built for a
 * different role fails with ClassCastException. The write methods encode protocol-buffer fields as
 * a tag followed by a value, through a CodedOutput that points back to this writer for nested
 * messages. The typeface methods pick the closest font by weight and italic, copy it to a
 * temporary file and build a Typeface from that file, deleting the file afterwards.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.MenuItem;

import it.owlgram.android.OwlConfig;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class FieldWriterHelper implements MenuHoverListener, StateListener, ValueProvider, ErrorHandler, SoundPlayerListener, CheckedSupplier {
    /**
     * Shared holder created lazily by getCalendar; it is built with the role value 16, which
     * leaves target null.
     */
    public static FieldWriterHelper instance;
    /**
     * The single role-dependent object; its type depends on which constructor set it, and it stays
     * null for roles 14 and 16.
     */
    public Object target;

    public FieldWriterHelper() {
        // Core and maximum size are both 1, so tasks run one at a time in the order the priority
        // queue gives; the 10 is only the queue's initial size, since PriorityBlockingQueue grows
        // and never rejects for lack of space.
        this.target = new ThreadPoolExecutor(1, 1, 60L, TimeUnit.SECONDS, new PriorityBlockingQueue(10, new PriorityComparator()));
    }
    
    public FieldWriterHelper(Object field) {
        this.target = field;
    }
    
    public FieldWriterHelper(CallbackWrapper computeRunnable) {
        // Keeps the wrapper's own target, cast to Payload, rather than the wrapper itself.
        this.target = (Payload) computeRunnable.target;
    }
    
    public static Calendar getCalendar() {
        // The shared holder keeps no calendar of its own, so a fresh one is returned unless one was set.
        if (FieldWriterHelper.instance == null) {
            FieldWriterHelper.instance = new FieldWriterHelper(16);
        }
        Calendar calendar = (Calendar) FieldWriterHelper.instance.target;
        // clone() hands out a copy, so callers can change the returned calendar without affecting
        // the stored one.
        return (calendar != null) ? ((Calendar)calendar.clone()) : Calendar.getInstance();
    }
    
    public static Object findBestMatch(Object[] typefaces, int weight, ItemMatcher predicate) {
        // Bit 0 asks for bold (700 instead of 400), bit 1 for italic; the lowest score wins.
        int targetWeight = (weight & 0x1) == 0 ? 400 : 700;
        boolean italic = (weight & 0x2) != 0;
        Object best = null;
        int bestScore = Integer.MAX_VALUE;
        for (Object item : typefaces) {
            // Weight distance counts twice and an italic mismatch adds one, so any weight
            // difference outweighs italic: with weight 3 (700, italic), an italic 600 scores 200
            // and a plain 700 scores 1, so the plain 700 wins.
            int score = (2 * Math.abs(predicate.getCountFromItem(item) - targetWeight)) + (predicate.isEnabledItem(item) == italic ? 0 : 1);
            // The strict comparison keeps the earliest item on ties; an empty array returns null.
            if (best == null || bestScore > score) {
                best = item;
                bestScore = score;
            }
        }
        return best;
    }
    
    public FieldWriterHelper(int capacity) {
        // The value selects target's role: 8 a CopyOnWriteArrayList for cancelRequests, 11 an
        // ImageFrame for setImageData and validate, 14 and 16 no object, 20 an eight-element float
        // array, and any other value a ConcurrentHashMap used by createTypeface.
        switch (capacity) {
            case 8: {
                this.target = new CopyOnWriteArrayList();
                break;
            }
            case 11: {
                this.target = new ImageFrame(7);
                break;
            }
            case 14: {
                this.target = null;
                break;
            }
            case 16: {
                break;
            }
            case 20: {
                this.target = new float[8];
                break;
            }
           
            default: {
                this.target = new ConcurrentHashMap();
                break;
            }
        }
    }
    
    public FieldWriterHelper(CodedOutput output) {
        final Charset charset = ProtoCharsets.CHARSET;
        if (output != null) {
            this.target = output;
            // Registering this writer on the output lets writeMessage and writeGroup pass
            // output.writer to the schema, so nested fields are written back through this same
            // helper.
            output.writer = this;
        }
        else {
            throw new NullPointerException("output");
        }
    }
    
    public final void setImageData(ByteBuffer imageData, int width, int height) {
        if (imageData == null) {
            throw new IllegalArgumentException("Null image data supplied.");
        }
        // Only width times height elements are required; a 10 by 20 frame needs a buffer capacity
        // of at least 200.
        if (imageData.capacity() < width * height) {
            throw new IllegalArgumentException("Invalid image data size.");
        }
        final ImageFrame frame = (ImageFrame) this.target;
        frame.imageData = imageData;
        final FrameMetadata metadata = frame.metadata;
        metadata.width = width;
        metadata.height = height;
    }
    
    public Typeface createFromResources(Context context, Resources resources, int resourceId, String path, int style) {
        // The resource is copied to a temporary file because the Typeface is built from a file
        // path; the finally block deletes that file on every exit, including the early null
        // return.
        File file = ObjectUtils2.getTempFile(context);
        if (file == null) {
            return null;
        }

        try {
            if (!ObjectUtils2.copyResourceToFile(file, resources, resourceId)) {
                return null;
            }
            return Typeface.createFromFile(file.getPath());
        } catch (RuntimeException e) {
            return null;
        } finally {
            file.delete();
        }
    }

    public FontFile findBestFont(int style, FontFile[] fonts) {
        return (FontFile) findBestMatch(fonts, style, new MultiTypeHolder(this, 1));
    }
    
    public Typeface createFromFonts(Context context, FontFile[] fonts, int style) {
        InputStream stream = null;
        // An empty font list returns before any stream is opened.
        if (fonts.length < 1) {
            return null;
        }

        FontFile font = this.findBestFont(style, fonts);
        try {
            // The chosen font is read through the content resolver by its URI and handed to
            // createFromStream, which copies it to a temporary file.
            stream = context.getContentResolver().openInputStream(font.uri);
            return this.createFromStream(context, stream);
        } catch (IOException e) {
            return null;
        } finally {
            // Runs whether opening the stream or creating the typeface succeeded or not.
            ObjectUtils2.closeQuietly(stream);
        }
    }

    public Typeface createFromStream(Context context, InputStream stream) {
        File file = ObjectUtils2.getTempFile(context);
        if (file == null) {
            return null;
        }

        try {
            if (!ObjectUtils2.copyStreamToFile(file, stream)) {
                return null;
            }
            return Typeface.createFromFile(file.getPath());
        } catch (RuntimeException e) {
            return null;
        } finally {
            file.delete();
        }
    }
    
    public final ImageFrame validate() {
        final ImageFrame frame = (ImageFrame) this.target;
        // A frame is valid once setImageData or a bitmap has supplied pixels; otherwise
        // Checks.verify is called on frame.image and an IllegalStateException follows.
        if (frame.imageData == null && frame.bitmap == null) {
            Checks.verify(frame.image);
            throw new IllegalStateException("Missing image data.  Call either setBitmap or setImageData to specify the image");
        }
        return frame;
    }

    public final void cancelRequests(RequestOwner owner) {
        // Iteration walks a snapshot of the CopyOnWriteArrayList, so removing matches inside the
        // loop does not disturb it; owners are compared by identity and each match is flagged
        // cancelled before removal.
        for (PendingRequest request : (CopyOnWriteArrayList<PendingRequest>) this.target) {
            if (request.owner == owner) {
                request.cancelled = true;
                ((CopyOnWriteArrayList) this.target).remove(request);
            }
        }
    }
    
    @Override
    public final void execute() {
        // The worker runs first; an error it recorded on the task is rethrown only after it
        // returns.
        try {
            ((PendingTask) this.target).worker.execute();
            TaskException error = ((PendingTask) this.target).error;
            if (error != null) {
                throw error;
            }
        } catch (Throwable thrown) {
            // Every throwable, checked or not, is rethrown as is; writing throw before sneakyThrow
            // lets the compiler treat this path as ending the method.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Object produce() {
        // Always throws, using target as the message, so it never returns a value.
        throw new MessageException((String) this.target);
    }
    
    @Override
    public final void scheduleNext(final MenuModel menu, final MenuItemEntry item) {
        final Handler handler = ((CascadingPopup) this.target).handler;
        // A null token removes every pending callback and message on the handler, so any earlier
        // hover action is dropped first, even when the menu is not found below.
        handler.removeCallbacksAndMessages(null);
        final int size = ((CascadingPopup) this.target).shownMenus.size();
        int i = 0;
        while (true) {
            // The loop finds the first shown entry whose menu is this menu by identity, and leaves
            // -1 when none matches.
            if (i >= size) {
                i = -1;
                break;
            }
            if (menu == ((CascadingPopup) this.target).shownMenus.get(i).menu) {
                break;
            }
            ++i;
        }
        if (i == -1) {
            return;
        }
        // The runner receives the entry after the one holding this menu, if any, and fires 200 ms later.
        final int next = i + 1;
        // With three shown menus and this menu at index 2, next is 3 and nextInfo is null.
        final CascadingEntry nextInfo = next < ((CascadingPopup) this.target).shownMenus.size()
                ? ((CascadingPopup) this.target).shownMenus.get(next)
                : null;
        final TaskRunner runner = new TaskRunner(new PopupHoverCallback((CascadingPopup) this.target), nextInfo, item, menu);
        // The menu is used as the token of the posted runner, which lets cancelScheduled remove it
        // with removeCallbacksAndMessages(menu).
        final long when = SystemClock.uptimeMillis() + 200L;
        ((CascadingPopup) this.target).handler.postAtTime(runner, menu, when);
    }
    
    @Override
    public final void cancelScheduled(final MenuModel menu, final MenuItem menuItem) {
        ((CascadingPopup) this.target).handler.removeCallbacksAndMessages(menu);
    }
    
    @Override
    public final Object get() {
        final String packageName = ((Context) ((ContextProvider) this.target).get()).getPackageName();
        if (packageName == null) {
            // A null package name is rejected with a NullPointerException instead of being
            // returned.
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return packageName;
    }
    
    public final void writeInt32(final int fieldNumber, final int value) {
        // Wire type 0 is a varint; int32 uses writeInt32NoTag, while writeUInt32 uses
        // writeVarint32.
        final CodedOutput output = (CodedOutput) this.target;
        output.writeTag(fieldNumber, 0);
        output.writeInt32NoTag(value);
    }

    /**
     * Enums are written exactly like int32 values.
     */
    public final void writeEnum(final int fieldNumber, final int value) {
        final CodedOutput output = (CodedOutput) this.target;
        output.writeTag(fieldNumber, 0);
        output.writeInt32NoTag(value);
    }
    
    /**
     * Int64 and UInt64 encode the same way, as a 64-bit varint of the value's bits.
     */
    public final void writeInt64(final int fieldNumber, final long value) {
        final CodedOutput output = (CodedOutput) this.target;
        output.writeTag(fieldNumber, 0);
        output.writeVarint64(value);
    }
    
    public final void writeUInt32(final int fieldNumber, final int value) {
        final CodedOutput output = (CodedOutput) this.target;
        output.writeTag(fieldNumber, 0);
        output.writeVarint32(value);
    }
    
    public final void writeUInt64(final int fieldNumber, final long value) {
        final CodedOutput output = (CodedOutput) this.target;
        output.writeTag(fieldNumber, 0);
        output.writeVarint64(value);
    }
    
    public final void writeSInt32(final int fieldNumber, final int value) {
        final CodedOutput output = (CodedOutput) this.target;
        output.writeTag(fieldNumber, 0);
        // ZigZag maps signed values to small unsigned ones, 0 to 0, -1 to 1, 1 to 2 and -2 to 3,
        // so small negatives stay short as varints.
        output.writeVarint32(value >> 31 ^ value << 1);
    }
    
    public final void writeSInt64(final int fieldNumber, final long value) {
        final CodedOutput output = (CodedOutput) this.target;
        output.writeTag(fieldNumber, 0);
        // Same ZigZag mapping with a 63-bit shift: -3 becomes -1 XOR -6, which is 5.
        output.writeVarint64(value >> 63 ^ value << 1);
    }
    
    public final void writeFixed32(final int fieldNumber, final int value) {
        final CodedOutput output = (CodedOutput) this.target;
        // Wire type 5 is a fixed 4-byte value; fixed32 and sfixed32 share this encoding.
        output.writeTag(fieldNumber, 5);
        output.writeFixed32NoTag(value);
    }
    
    public final void writeFixed64(final int fieldNumber, final long value) {
        final CodedOutput output = (CodedOutput) this.target;
        // Wire type 1 is a fixed 8-byte value; fixed64, sfixed64 and double share it.
        output.writeTag(fieldNumber, 1);
        output.writeFixed64NoTag(value);
    }
    
    public final void writeSFixed32(final int fieldNumber, final int value) {
        final CodedOutput output = (CodedOutput) this.target;
        output.writeTag(fieldNumber, 5);
        output.writeFixed32NoTag(value);
    }
    
    public final void writeSFixed64(final int fieldNumber, final long value) {
        final CodedOutput output = (CodedOutput) this.target;
        output.writeTag(fieldNumber, 1);
        output.writeFixed64NoTag(value);
    }
    
    public final void writeFloat(final int fieldNumber, final float value) {
        final CodedOutput output = (CodedOutput) this.target;
        // requireNonNull forces a NullPointerException when the target is null, before any bytes are
        // written.
        Objects.requireNonNull(output);
        // Raw bits keep NaN payloads unchanged rather than collapsing them to one canonical NaN.
        final int bits = Float.floatToRawIntBits(value);
        output.writeTag(fieldNumber, 5);
        output.writeFixed32NoTag(bits);
    }
    
    public final void writeDouble(final int fieldNumber, final double value) {
        final CodedOutput output = (CodedOutput) this.target;
        Objects.requireNonNull(output);
        final long bits = Double.doubleToRawLongBits(value);
        output.writeTag(fieldNumber, 1);
        output.writeFixed64NoTag(bits);
    }
    
    public final void writeBool(final int fieldNumber, final boolean value) {
        final CodedOutput output = (CodedOutput) this.target;
        output.writeTag(fieldNumber, 0);
        // A single byte of 1 or 0 is already a complete varint, so no varint encoding is needed.
        final byte flag = value ? (byte) 1 : 0;
        output.writeByte(flag);
    }
    
    public final void writeMessage(final int fieldNumber, final ProtoSchema schema, final Object value) {
        final CodedOutput output = (CodedOutput) this.target;
        final ProtoMessage message = (ProtoMessage) value;
        // Wire type 2 is length-delimited: the body's byte length goes first so a reader can skip
        // the message.
        output.writeTag(fieldNumber, 2);
        final com.google.android.gms.internal.vision.AbstractMessageLite cached = (com.google.android.gms.internal.vision.AbstractMessageLite) message;
        // The serialized size is computed once and cached on the message.
        int size;
        // -1 marks a size not yet computed.
        if ((size = cached.getMemoizedSerializedSize()) == -1) {
            size = schema.getSerializedSize(cached);
            cached.setMemoizedSerializedSize(size);
        }
        output.writeVarint32(size);
        schema.writeTo(message, output.writer);
    }
    
    public final void writeBytes(final int fieldNumber, final ProtoBytes value) {
        final CodedOutput output = (CodedOutput) this.target;
        output.writeTag(fieldNumber, 2);
        output.writeBytesNoTag(value);
    }
    
    public final void writeGroup(final int fieldNumber, final ProtoSchema schema, final Object value) {
        final CodedOutput output = (CodedOutput) this.target;
        final ProtoMessage message = (ProtoMessage) value;
        // Groups carry no length prefix; a start tag (type 3) and an end tag (type 4) with the
        // same field number bracket the body.
        output.writeTag(fieldNumber, 3);
        schema.writeTo(message, output.writer);
        output.writeTag(fieldNumber, 4);
    }
    
    public final void writeGroupStart(final int fieldNumber) {
        ((CodedOutput) this.target).writeTag(fieldNumber, 3);
    }
    
    public final void writeGroupEnd(final int fieldNumber) {
        ((CodedOutput) this.target).writeTag(fieldNumber, 4);
    }

	@Override
	public final void onError(final Exception e) {
		// A missing update is reported to the callback as success with an empty UpdateResult
		// rather than as an error.
		if (e instanceof UpdateNotFoundException) {
			((UpdateCallback)this.target).onSuccess(new UpdateResult());
			return;
		}
		((UpdateCallback)this.target).onError(e);
	}
    
    public Typeface createTypeface(final Context context, final FontFamilyEntry family, final Resources resources, final int style) {
        // Picks the family entry closest to the requested style, with the same weight and italic
        // scoring used by findBestFont.
        final FontFileEntry entry = (FontFileEntry) findBestMatch(family.entries, style, new CallbackWrapper(this, 0));
        if (entry == null) {
            return null;
        }
        final int resourceId = entry.resourceId;
        final String fileName = entry.fileName;
        // Creation goes through TypefaceLoader.impl, not this instance, and a result is cached
        // under a key built from the resources, resource id, file name and style.
        final Typeface typeface = TypefaceLoader.impl.createFromResources(context, resources, resourceId, fileName, style);
        if (typeface != null) {
            TypefaceLoader.typefaceCache.put(TypefaceLoader.createResourceUid(resources, resourceId, fileName, 0, style), typeface);
        }
        // The family is remembered by the native handle of the created typeface.
        long nativeHandle;
        if (typeface != null) {
            try {
                // native_instance is a private field of Typeface read by reflection; a lookup or
                // access failure is logged and treated as handle 0.
                final Field field = Typeface.class.getDeclaredField("native_instance");
                field.setAccessible(true);
                nativeHandle = ((Number) field.get(typeface)).longValue();
            }
            catch (NoSuchFieldException ex) {
                Log.e("TypefaceCompatBaseImpl", "Could not retrieve font from family.", ex);
                nativeHandle = 0L;
            }
            catch (IllegalAccessException ex) {
                Log.e("TypefaceCompatBaseImpl", "Could not retrieve font from family.", ex);
                nativeHandle = 0L;
            }
        } else {
            nativeHandle = 0L;
        }
        // A zero handle, from a failure or a null typeface, is never stored, so the map only holds
        // families whose handle was read.
        if (nativeHandle != 0L) {
            ((ConcurrentHashMap) this.target).put(nativeHandle, family);
        }
        return typeface;
    }
    
    @Override
    public final void onUpdateAvailable(final ProgressEvent event) {
		final UpdateCallback callback = (UpdateCallback) this.target;
		final Locale locale = LocaleController.getInstance().currentLocale;
		// Beta updates are requested only when the setting is on and BuildFlags.isBetaBuild()
		// returns false.
		final boolean beta = OwlConfig.betaUpdates && !BuildFlags.isBetaBuild();
		// The check runs on a new thread, so this method returns without waiting for it.
		new UpdateCheckThread(locale, beta, callback, event).start();
	}

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked at runtime and the original throwable
        // propagates unchanged.
        throw (T) thrown;
    }
}
