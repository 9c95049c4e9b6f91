/*
 * Bundles unrelated behaviours behind two untyped fields, store and source, whose contents are
 * fixed by the constructor or factory used. These behaviours include a min/max segment tree over
 * an int array, a derived key and IV pair, XML style-attribute lookup, a deflated temp file, a
 * stroke Paint, remote shape calls, location API calls, slider callbacks and tag parsing. Each
 * method casts store and source to the types its own constructor put there, so using it on an
 * instance built another way can fail with ClassCastException or NullPointerException. The range
 * queries need the int[] constructor, getAttribute needs the Attributes one, and parseTags needs
 * the no-argument one.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.Spannable;

import com.google.android.gms.location.LocationRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.zip.Deflater;

import org.telegram.messenger.ApplicationLoaderImpl;
import org.telegram.messenger.Utilities;
import org.telegram.tgnet.TLRPC$TL_chatInviteExported;
import org.telegram.tgnet.TLRPC$TL_error;
import org.telegram.tgnet.TLRPC$TL_premiumGiftOption;
import org.xml.sax.Attributes;

public final class SegmentTree implements ItemDelegate, ResultCallback, ProgressDelegate, ListDelegate {

    /**
     * Holds, depending on the constructor: the rule or tag list, the Paint, the node array, the
     * derived key, a RectF, or an object cast on use such as MapShape, LocationApi, ChatInfo,
     * OwnerRef or a result callback.
     */
    public Object store;
    /**
     * Holds, depending on the constructor: the int data array, the temp File, the XML Attributes,
     * the derived IV, the parsed text, or an object cast on use such as ValueSlider or
     * ShapeCollection.
     */
    public Object source;


    public SegmentTree() {
        // This is the tag list that parseTags clears and refills.
        store = new ArrayList<>();
    }

    /**
     * Leaves both fields null; deriveKeys starts from this state.
     */
    public SegmentTree(int i) {
    }

    public SegmentTree(StrokeTarget strokeTarget) {
        source = strokeTarget;
        // Flag 1 is Paint.ANTI_ALIAS_FLAG. The stroke is 2 dp wide after AndroidUtilities.dp
        // converts it.
        Paint paint = new Paint(1);
        store = paint;
        paint.setStyle(Paint.Style.STROKE);
        ((Paint) store).setStrokeWidth(AndroidUtilities.dp(2.0f));
    }

    /**
     * Here first becomes store and second becomes source. The three-argument form assigns them the
     * other way round and ignores its int.
     */
    public SegmentTree(Object first, Object second) {
        store = first;
        source = second;
    }

    public SegmentTree(Object first, Object second, int i) {
        source = first;
        store = second;
    }


    public SegmentTree(ByteBuffer byteBuffer, RectF rectF) {
        this.store = rectF;
        try {
            // createTempFile puts a unique middle part between the "paint" prefix and the ".bin"
            // suffix.
            source = File.createTempFile("paint", ".bin", ApplicationLoaderImpl.applicationContext.getCacheDir());
        } catch (Exception e) {
            DebugLog.logException(e);
        }
        // If createTempFile threw, source is still null. The constructor then stops with only
        // store set.
        if (((File) source) == null) {
            return;
        }
        // Level 1 favours speed over size. Passing true selects raw deflate with no zlib header or
        // checksum, so a reader needs an Inflater created with nowrap set to true.
        Deflater deflater = new Deflater(1, true);
        try (FileOutputStream fileOutputStream = new FileOutputStream((File) source)) {
            byte[] array = byteBuffer.array();
            // The input is remaining() bytes starting at the backing array's arrayOffset. The
            // buffer must be array-backed, or array() throws.
            deflater.setInput(array, byteBuffer.arrayOffset(), byteBuffer.remaining());
            deflater.finish();
            byte[] buffer = new byte[1024];
            // Each pass fills at most 1024 bytes. Looping until finished() drains all output after
            // finish(), and a pass that yields 0 bytes writes nothing.
            while (!deflater.finished()) {
                fileOutputStream.write(buffer, 0, deflater.deflate(buffer));
            }
        } catch (Exception e) {
            DebugLog.logException(e);
        } finally {
            // end releases the Deflater's native memory whether writing succeeded or failed; I/O
            // errors above are only logged.
            deflater.end();
        }
    }



    public SegmentTree(Attributes attributes, HashMap classStyles) {
        // The Attributes are kept so that getAttribute can fall back to plain XML attributes.
        this.source = attributes;
        String style = XmlAttributes.getValue("style", attributes);
        // A style attribute takes precedence, and the class attribute is then never read.
        if (style != null) {
            ArrayList rules = new ArrayList();
            this.store = rules;
            rules.add(new StyleRule(style));
            return;
        }
        String classes = XmlAttributes.getValue("class", attributes);
        // With neither attribute present, store stays null and getAttribute reads only the XML
        // attributes.
        if (classes != null) {
            this.store = new ArrayList();
            // Classes are split on single spaces. Names not found in classStyles, including empty
            // ones, are skipped.
            String[] classNames = classes.split(" ");
            for (int i = 0; i < classNames.length; i++) {
                // trim removes tabs or other whitespace left around a name after splitting on
                // spaces.
                StyleRule rule = (StyleRule) classStyles.get(classNames[i].trim());
                if (rule != null) {
                    ((ArrayList) this.store).add(rule);
                }
            }
        }
    }



    public SegmentTree(int[] arr) {
        this.source = arr;  // store reference to original data array

        // For example, with n = 30: floor(log2 30) + 1 = 5, so the node array gets 2^5 * 2 = 64
        // slots. Index 0 is never used, because the root is 1 and the children of node i are 2i
        // and 2i+1.
        int n = arr.length;

        // With fewer than 30 elements, store stays null. rangeMax and rangeMin check the same
        // threshold and scan the array directly instead.
        if (n < 30) {
            return;  // use brute force for small arrays
        }

        // node array: twice the next power of two above the array length
        this.store = new SegmentNode[(int) (Math.pow(2.0, Math.floor(Math.log(n) / Math.log(2.0) + 1.0)) * 2.0)];

        // build the segment tree recursively starting from root (index 1)
        buildTree(1, 0, n);
    }

    // factory method to create derived keys
    public static SegmentTree deriveKeys(int v, boolean newApi, byte[] tea, byte[] msg) {
        // Built with the int constructor, so both fields start null. On return, store holds the
        // derived key and source holds the derived IV.
        SegmentTree self = new SegmentTree(0);
        // Null or empty tea gives null for both. Any v other than 1 or 2 also returns both null,
        // by the early return below.
        if (tea == null || tea.length == 0) {
            self.source = null;
            self.store = null;
            return  self;
        }
        // newApi shifts every read from tea by 8 bytes.
        int offset = newApi ? 8 : 0;
        if (v != 1) {
            if (v != 2) {
                return self;
            }
            // Version 2 uses two SHA-256 digests. A is taken over msg[0..16) followed by
            // tea[offset..offset+36). B is taken over tea[40+offset..76+offset) followed by
            // msg[0..16). So tea needs at least 76+offset bytes and msg at least 16.
            byte[] shaA = null, shaB = null;
            ByteWriter sha = new ByteWriter();
            sha.writeBytes(msg, 0, 16);
            sha.writeBytes(tea, offset, 36);
            shaA = Utilities.computeSHA256(sha.toByteArray());
            sha.cleanup();
            ByteWriter sha2 = new ByteWriter();
            sha2.writeBytes(tea, 40 + offset, 36);
            sha2.writeBytes(msg, 0, 16);
            shaB = Utilities.computeSHA256(sha2.toByteArray());
            sha2.cleanup();
            // The key is A[0..8) + B[8..24) + A[24..32), which is 32 bytes. The IV built next
            // mirrors it with A and B swapped, and is also 32 bytes.
            ByteWriter final_aesKey = new ByteWriter();
            final_aesKey.writeBytes(shaA, 0, 8);
            final_aesKey.writeBytes(shaB, 8, 16);
            final_aesKey.writeBytes(shaA, 24, 8);
            self.store = final_aesKey.toByteArray();
            final_aesKey.cleanup();
            ByteWriter final_aesIV = new ByteWriter();
            final_aesIV.writeBytes(shaB, 0, 8);
            final_aesIV.writeBytes(shaA, 8, 16);
            final_aesIV.writeBytes(shaB, 24, 8);
            self.source = final_aesIV.toByteArray();
            final_aesIV.cleanup();
            return self;
        }
        // Version 1 uses four 20-byte SHA-1 digests, each over all of msg combined with a 32- or
        // 16-byte slice of tea. The slices reach up to 128+offset, so tea needs at least that many
        // bytes.
        byte[] sha1A = null, sha1B = null, sha1C = null, sha1D = null;
        ByteWriter sha1 = new ByteWriter();
        sha1.writeBytes(msg);
        sha1.writeBytes(tea, offset, 32);
        sha1A = Utilities.computeSHA1(sha1.toByteArray());
        sha1.cleanup();
        ByteWriter sha1_2 = new ByteWriter();
        sha1_2.writeBytes(tea, 32 + offset, 16);
        sha1_2.writeBytes(msg);
        sha1_2.writeBytes(tea, 48 + offset, 16);
        sha1B = Utilities.computeSHA1(sha1_2.toByteArray());
        sha1_2.cleanup();
        ByteWriter sha1_3 = new ByteWriter();
        sha1_3.writeBytes(tea, 64 + offset, 32);
        sha1_3.writeBytes(msg);
        sha1C = Utilities.computeSHA1(sha1_3.toByteArray());
        sha1_3.cleanup();
        ByteWriter sha1_4 = new ByteWriter();
        sha1_4.writeBytes(msg);
        sha1_4.writeBytes(tea, 96 + offset, 32);
        sha1D = Utilities.computeSHA1(sha1_4.toByteArray());
        sha1_4.cleanup();
        // The key is A[0..8) + B[8..20) + C[4..16), which is 8 + 12 + 12 = 32 bytes.
        ByteWriter final_aesKey = new ByteWriter();
        final_aesKey.writeBytes(sha1A, 0, 8);
        final_aesKey.writeBytes(sha1B, 8, 12);
        final_aesKey.writeBytes(sha1C, 4, 12);
        self.store = final_aesKey.toByteArray();
        final_aesKey.cleanup();
        // The IV is A[8..20) + B[0..8) + C[16..20) + D[0..8), which is 12 + 8 + 4 + 8 = 32 bytes.
        ByteWriter final_aesIV = new ByteWriter();
        final_aesIV.writeBytes(sha1A, 8, 12);
        final_aesIV.writeBytes(sha1B, 0, 8);
        final_aesIV.writeBytes(sha1C, 16, 4);
        final_aesIV.writeBytes(sha1D, 0, 8);
        self.source = final_aesIV.toByteArray();
        final_aesIV.cleanup();
        return self;
    }


    // query methods
    public final int rangeMax(int l, int r) {
        // Needs an instance from the int[] constructor; l and r are inclusive element indices.
        int[] arr = (int[]) this.source;
        int arrLen = arr.length;

        // This is the same threshold as the constructor, so store holds a node array exactly when
        // this branch is skipped.
        if (arrLen < 30) {
            // Bounds are clamped to the array here. If l > r after clamping, the loop is skipped
            // and Integer.MIN_VALUE is returned; for example, rangeMax(5, 2) gives that value.
            if (l < 0) l  = 0;
            if (r > arrLen - 1) r = arrLen - 1;

            int max = Integer.MIN_VALUE;

            // loop through array from l to r, keeping the largest value
            for (int i = l; i <= r; i++) {
                int value = ( (int[]) this.source)[i];
                if (value > max) {
                    max = value;
                }
            }
            return max;
        }

        // The tree path does not clamp: parts of [l, r] outside 0..n-1 simply never intersect a
        // node.
        return queryMax(1, l, r);
    }

    // recursive query with lazy propagation
    public final int queryMax(int i, int l, int r) {
        // i is a node index, starting at the root 1. Each node covers the inclusive element range
        // from start to end.
        SegmentNode node = ((SegmentNode[])this.store )[i];

        // This check runs before the coverage test, so a query lying inside a pending node returns
        // at once without descending.
        if (node.pending != null) { // the whole node range holds the pending value
            // query range lies inside this node's range
            if ( l >= node.start && r <= node.end) {
                return node.pending;
            }
        }

        // check if this node is fully covered (nodeL >= l AND nodeR <= r)
        if (l <= node.start && r >= node.end) {
            return  ((SegmentNode[]) this.store)[i].max;
        }

        // if partially covered
        // query range overlaps this node's range
        if (l <= node.end && r >= node.start) {
            // A leaf that overlaps [l, r] is always fully covered because its start equals its
            // end. So pushDown and the child lookups only happen for inner nodes, whose children
            // 2i and 2i+1 exist.
            pushDown(i);
            int left = i*2;
            return Math.max(queryMax(left, l, r), queryMax(left+1, l, r));
        }
        // if not intersected
        return Integer.MIN_VALUE;
    }


    /**
     * Mirrors rangeMax with minimum instead of maximum. An empty or inverted range on the
     * brute-force path returns Integer.MAX_VALUE.
     */
    public final int rangeMin(int l, int r) {
        int[] arr = (int[]) this.source;
        int arrLen = arr.length;

        if (arrLen < 30) {
            if (l < 0) l  = 0;
            if (r > arrLen - 1) r = arrLen - 1;

            int min = Integer.MAX_VALUE;

            // loop through array from l to r
            for (int i = l; i <= r; i++) {
                int value = ( (int[]) this.source)[i];
                if (value < min) {
                    min = value;
                }
            }
            return min;
        }

        return queryMin(1, l, r);
    }

    /**
     * Mirrors queryMax. A disjoint node returns Integer.MAX_VALUE so that Math.min ignores it.
     */
    public final int queryMin(int i, int l, int r) {
        SegmentNode node = ((SegmentNode[])this.store)[i];

        // if node has a lazy value
        if (node.pending != null) {
            // check if l...r lies inside this node's range
            if ( l >= node.start && r <= node.end) {
                return node.pending;
            }
        }

        // if completely covered (nodeL >= l AND nodeR <= r)
        if (l <= node.start && r >= node.end) {
            return ((SegmentNode[]) this.store)[i].min;
        }

        // if partially covered
        if (l <= node.end && r >= node.start) {
            pushDown(i);
            int left = i*2;
            return Math.min(queryMin(left, l, r), queryMin(left+1, l, r));
        }
        // if not intersected
        return Integer.MAX_VALUE;
    }



    /**
     * Copies a node's pending value into both children's pending, max and min fields. It writes
     * that value into the data array only at each child's start index, then clears the node's own
     * pending value. It is only reached from the query methods, on inner nodes.
     */
    public final void pushDown(int i) {
        SegmentNode node = ((SegmentNode[])this.store)[i];

        // if no lazy value, nothing to push
        if (node.pending == null) return;

        // push to children
        int left = i * 2;
        int right = i * 2 + 1;

        // apply lazy to left child
        ((SegmentNode[])this.store)[left].pending = node.pending;
        int l = ((SegmentNode[])this.store)[left].start; // get child's leftmost index
        ((SegmentNode[])this.store)[left].max = node.pending;
        ((SegmentNode[])this.store)[left].min = node.pending;
        ((int[])this.source)[l] = node.pending;

        // apply lazy to right child
        ((SegmentNode[])this.store)[right].pending = node.pending;
        int r = ((SegmentNode[])this.store)[right].start; // get child's leftmost idx
        ((SegmentNode[])this.store)[right].max = node.pending;
        ((SegmentNode[])this.store)[right].min = node.pending;
        ((int[])this.source)[r] = node.pending;

        // clear parent's lazy value
        node.pending = null;

    }

    /**
     * r is an element count, not an end index, so the node covers l..l+r-1. For example,
     * buildTree(1, 0, 30) makes the root cover 0..29, then calls buildTree(2, 0, 15) and
     * buildTree(3, 15, 15).
     */
    public final void buildTree(int i, int l, int r) {
        SegmentNode[] nodes =(SegmentNode[])this.store;
        nodes[i] = new SegmentNode();
        nodes[i].start = l;
        nodes[i].end = l + r - 1;

        // if leaf, then min and max value is  the node itself
        if (r == 1) {
            int arrVal = ((int[])(this.source))[l];
            nodes[i].max = ((int[])(this.source))[l];
            nodes[i].min = nodes[i].max;

        } else {
            // set left and right child index
            int leftChild = i*2;
            // With an odd count the right child gets the extra element: r = 15 gives the left
            // child 7 elements and the right child 8. The parent's min and max are set only after
            // both subtrees are built.
            int rightChild = i*2+1;

            int mid = r/2; // get num of leaves for a child: leaves/2
            buildTree(leftChild, l, mid); // build left child: from start to mid
            buildTree(rightChild, l+mid, r-mid); // build right child: mid to remaining elements

            // set max value as max value between child's max values
            nodes[i].max = Math.max(nodes[leftChild].max, nodes[rightChild].max);

            // set min value as min value between child's min values
            nodes[i].min =  Math.min(nodes[leftChild].min,nodes[rightChild].min);
        }

    }

    /**
     * Sends transaction code 1 to the shape's delegate with a fresh parcel. The shape is removed
     * from source's list only after that call returns. On a RemoteException it is rethrown as
     * RemoteCallException and the shape stays in the list.
     */
    public final void remove() {
        MapShape client = (MapShape) this.store;
        try {
            ShapeDelegate delegate = (ShapeDelegate) client.delegate;
            delegate.transact(delegate.obtainData(), 1);
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
        ((ShapeCollection) this.source).shapes.remove((MapShape) this.store);
    }

    /**
     * store must be a LocationApi that is also a ResultSender. The listener key is
     * LocationUpdatesCallback's simple class name, and the adapter gets mode 1 here, where
     * requestLocationUpdates uses 0. Runnable::run as the executor runs the NO_OP_6 continuation
     * on whichever thread completes the call.
     */
    public final void registerListener(LocationConsumer listener) {
        LocationApi locationApi = (LocationApi) this.store;
        ListenerCallbackAdapter callbackAdapter = new ListenerCallbackAdapter(listener, 1);
        ResultSender locationClient = (ResultSender) locationApi;
        Objects.requireNonNull(locationClient);
        String simpleName = LocationUpdatesCallback.class.getSimpleName();
        Validator.checkNotEmpty(simpleName, "Listener type must not be empty");
        locationClient.doListenerCall(new LocationInfo(simpleName, callbackAdapter), 2418).continueWith(Runnable::run, SharedDefaults.NO_OP_6);
    }

    /**
     * Builds a listener registration from a register call, the holder and method key 2436, plus an
     * unregister call keyed by the same LocationInfo. It then posts both, wrapped in a
     * RegisterListenerTask, to the API manager's handler as message 8, tagged with the manager's
     * current request counter.
     */
    public final void requestLocationUpdates(LocationRequestHolder requestHolder, LocationConsumer listener) {

        LocationApi locationApi = (LocationApi) this.store;
        LocationRequest locationRequest = requestHolder.request;
        ListenerCallbackAdapter callbackAdapter = new ListenerCallbackAdapter(listener, 0);
        // Callbacks are bound to the main looper. The current thread's looper is used only if
        // getMainLooper returns null, and in that case it must exist.
        Looper mainLooper = Looper.getMainLooper();
        ResultSender locationClient = (ResultSender) locationApi;
        Objects.requireNonNull(locationClient);

        if (mainLooper == null) {
            mainLooper = Looper.myLooper();
            Validator.checkNotNull(mainLooper, "invalid null looper");
        }
        String simpleName = LocationUpdatesCallback.class.getSimpleName();
        LocationHolder locationHolder = new LocationHolder(mainLooper, callbackAdapter, simpleName);
        ClientHolder clientHolder = new ClientHolder(locationClient, locationHolder);
        ApiCallRunnable registerCall = new ApiCallRunnable(12, clientHolder, locationRequest);
        RegistrationBuilder builder = new RegistrationBuilder(null);
        builder.registerCall = registerCall;
        builder.client = clientHolder;
        builder.holder = locationHolder;
        builder.methodKey = 2436;
        LocationInfo notifyListenerKey = locationHolder.location;
        // This check and the two before the task is built throw if the holder's location key is
        // null.
        Validator.checkNotNull(notifyListenerKey, "Key must not be null");
        ListenerRegistration registration = new ListenerRegistration(builder, (LocationHolder) builder.holder, (ApiFeature[]) builder.features, builder.autoResolve, builder.methodKey);
        ApiCallRunnable unregisterCall = new ApiCallRunnable(builder, notifyListenerKey);
        // releaseCallback is read from the builder but never set in this method, so it holds
        // whatever RegistrationBuilder(null) left there.
        Runnable runnable = (Runnable) builder.releaseCallback;
        Validator.checkNotNull(((LocationHolder) builder.holder).location, "Listener has already been released.");
        Validator.checkNotNull(unregisterCall.listenerKey, "Listener has already been released.");
        ApiManager apiManager = locationClient.apiManager;
        Objects.requireNonNull(apiManager);
        // A fresh result object is registered with trackTask under the method key before the task
        // that carries it is posted.
        LocationSettingsResult locationSettingsResult = new LocationSettingsResult();
        apiManager.trackTask(locationSettingsResult, builder.methodKey, locationClient);
        RegisterListenerTask registerTask = new RegisterListenerTask(new RegistrationPair(registration, unregisterCall, runnable), locationSettingsResult);

        Handler handler = apiManager.handler;
        handler.sendMessage(handler.obtainMessage(8, new PendingApiCall(registerTask, apiManager.requestCounter.get(), locationClient)));
    }

    /**
     * Writes one int into a fresh parcel and sends it as transaction code 11. sendIndex does the
     * same with code 9, and sendDouble writes a double with code 5. Any remote failure surfaces as
     * a RemoteCallException.
     */
    public final void sendInt(int attr) {
        MapShape client = (MapShape) this.store;
        try {
            ShapeDelegate delegate = (ShapeDelegate) client.delegate;
            Parcel parcel = delegate.obtainData();
            parcel.writeInt(attr);
            delegate.transact(parcel, 11);
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    public final void sendDouble(double value) {
        MapShape client = (MapShape) this.store;
        try {
            ShapeDelegate delegate = (ShapeDelegate) client.delegate;
            Parcel parcel = delegate.obtainData();
            parcel.writeDouble(value);
            delegate.transact(parcel, 5);
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    public final void sendIndex(int attr) {
        MapShape client = (MapShape) this.store;
        try {
            ShapeDelegate delegate = (ShapeDelegate) client.delegate;
            Parcel parcel = delegate.obtainData();
            parcel.writeInt(attr);
            delegate.transact(parcel, 9);
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    @Override
    public void onPressed(boolean pressed) {

    }

    @Override
    public boolean isEnabled() {
        // Always reports enabled.
        return true;
    }

    @Override
    public void onProgressChanged(float progress, boolean fromUser) {
        // Listeners are notified only when fromUser is true. The slider redraws either way.
        ValueSlider slider = (ValueSlider) this.source;
        float minValue = slider.minValue;
        float newValue = MathUtil.interpolate(slider.maxValue, minValue, progress, minValue);
        slider.value = newValue;
        if (fromUser) {
            ValueListener valueListener = slider.listener;
            Float v = newValue;
            // When fromUser is true, the slider's listener must be non-null, or this throws
            // NullPointerException before invalidate runs. The listener receives null as its first
            // argument.
            Objects.requireNonNull(valueListener);
            valueListener.onValue(null, v);
        }
        ((ValueSlider) this.source).invalidate();
    }

    @Override
    public void onItemBind(ListCell tab, CellData duration, CellCallback callback) {

    }

    @Override
    public void onItemClick(ListCell tab) {

    }

    @Override
    public int getItemType() {
        // Reports item type 0 and, below, zero items.
        return 0;
    }

    @Override
    public int getItemCount() {
        return 0;
    }

    @Override
    public void onDialogSelected(long dialogId) {
    }

    @Override
    public long getDialogId() {
        // store must be a ChatInfo here.
        return ((ChatInfo) this.store ).getDialogId();
    }

    @Override
    public final void onItemAction(ListCell cell, int i) {
    }

    @Override
    public void onGiftOptionSelected(ListCell cell, TLRPC$TL_premiumGiftOption product) {

    }

    /**
     * o must be a List of NamedEntry. Only the first entry whose name equals the String in source
     * is updated, with (0, 0) then (0, 1), and then forwarded to store's callback. If no entry
     * matches, nothing is forwarded.
     */
    @Override
    public void onResult(Object o) {
        for (NamedEntry entry : (List<NamedEntry>) o) {
            // Calling equals on source means a null entry name never throws, but source must be
            // non-null whenever the list is non-empty.
            if (((String) this.source).equals(entry.name)) {
                entry.update(0, 0);
                entry.update(0, 1);
                ((ResultCallback) this.store).onResult(entry);
                break;
            }
        }
    }

    /**
     * An error reaches the same downstream callback as a null result, so that callback must accept
     * null.
     */
    @Override
    public void onError(TLRPC$TL_error error) {
        ((ResultCallback)this.store ).onResult(null);
    }


    @Override
    public void onInviteCreated(TLRPC$TL_chatInviteExported invite) {

    }

    @Override
    public CharSequence getContentDescription() {
        // Maps the bar's progress onto the min..max scale and rounds it. For example, min 10, max
        // 20 and progress 0.25 give 12.5, which rounds to "13".
        ValueSlider slider = (ValueSlider)this.source;
        float min = slider.minValue;
        return String.valueOf(
                Math.round( min + slider.progressBar.getProgress() * (slider.maxValue - min) )
        );
    }

    @Override
    public org.telegram.ui.ActionBar.BaseFragment getParentFragment() {
        // No parent fragment is reported.
        return null;
    }


    @Override
    public boolean onItemTouch(ListCell cell, float x, float y) {
        return false;
    }

    /**
     * source must be a LocationSettingsClient. A null request yields an empty request list, and
     * both flags are passed as false. The read runs under method key 2426, and its completion is
     * relayed to resultListener through ResultRelay in mode 1.
     */
    public final void fetchLocation(LocationRequestHolder requestHolder, SettingsResultListener resultListener) {
        ArrayList requests = new ArrayList();
        LocationRequest locationRequest = requestHolder.request;
        if (locationRequest != null) {
            requests.add(locationRequest);
        }
        LocationSettingsClient settingsClient = (LocationSettingsClient) this.source;

        LocationSettingsRequest locationSettingsRequest = new LocationSettingsRequest(requests, false, false);
        Objects.requireNonNull(settingsClient);

        ApiCallBuilder callBuilder = ApiCallBuilders.newBuilder();
        callBuilder.executor = new LocationDispatcher((Object) locationSettingsRequest, 0);
        callBuilder.methodKey = 2426;
        settingsClient.doRead(0, callBuilder.build()).addOnCompleteListener(new ResultRelay(1, resultListener));
    }

    /**
     * Rules are searched in list order and the first non-null property wins. For example, with
     * class="a b" where only b defines the property, b's value is used. If store is null or empty,
     * or no rule has the property, the raw XML attribute from source is returned.
     */
    public final String getAttribute(String name) {
        ArrayList rules = (ArrayList) this.store;
        String value = null;
        if (rules != null && !rules.isEmpty()) {
            int size = ((ArrayList) this.store).size();
            for (int i = 0; i < size; i++) {
                value = ((StyleRule) ((ArrayList) this.store).get(i)).properties.get(name);
                if (value != null) {
                    break;
                }
            }
        }
        return value == null ? XmlAttributes.getValue(name, (Attributes) this.source) : value;
    }

    /**
     * Returns null when the attribute is missing or unparsable. For example, "1.5" gives 1.5, but
     * "12px" makes parseFloat throw and yields null.
     */
    public final Float getFloatAttribute(String name) {
        String attribute = getAttribute(name);
        if (attribute == null) {
            return null;
        }
        try {
            return Float.parseFloat(attribute);
        } catch (NumberFormatException unused) {
            return null;
        }
    }

    /**
     * Drops the first character and parses the rest as hex, so "#ff0000" gives 16711680 with no
     * alpha byte added. "#ffffffff" overflows int and falls through to the name lookup, which
     * returns null; an empty string throws StringIndexOutOfBoundsException and also ends in the
     * name lookup.
     */
    public final Integer getColorAttribute(String name) {
        String attribute = getAttribute(name);
        Integer color = null;
        if (attribute == null) {
            return null;
        }
        try {
            return Integer.parseInt(attribute.substring(1), 16);
        } catch (NumberFormatException | StringIndexOutOfBoundsException unused) {
            // Names are matched without regard to case. An unknown name leaves colorIndex at -1 and returns
            // null.
            String lowerCase = attribute.toLowerCase();
            Objects.requireNonNull(lowerCase);
            int colorIndex = -1;
            // Names are only reached when the hex parse fails. For example, "Blue" gives "lue",
            // which is not hex, so it is lowercased to "blue", picks colorIndex 2, and returns
            // Color.BLUE.
            switch (lowerCase) {
                case "black":
                    colorIndex = 1;
                    break;
                case "blue":
                    colorIndex = 2;
                    break;
                case "red":
                    colorIndex = 3;
                    break;
                case "gray":
                    colorIndex = 4;
                    break;
                case "magenta":
                    colorIndex = 5;
                    break;
                case "white":
                    colorIndex = 6;
                    break;
                case "yellow":
                    colorIndex = 0;
                    break;
                case "cyan":
                    colorIndex = 8;
                    break;
                case "green":
                    colorIndex = 9;
                    break;
            }
            switch (colorIndex) {
                case 0:
                    color = -256;
                    break;
                case 1:
                    color = -16777216;
                    break;
                case 2:
                    color = Integer.valueOf(Color.BLUE);
                    break;
                case 3:
                    color = Integer.valueOf(Color.RED);
                    break;
                case 4:
                    color = Integer.valueOf(Color.GRAY);
                    break;
                case 5:
                    color = -65281;
                    break;
                case 6:
                    color = -1;
                    break;
                case 8:
                    color = -16711681;
                    break;
                case 9:
                    color = -16711936;
                    break;
            }
            return color;
        }
    }


    /**
     * store must be an OwnerRef whose styleProvider is a StyleResolver, and the style is resolved
     * by tag. The applier receives source as its host along with the start offset.
     */
    public final void addSpan(int start, int end, Spannable spannable, String tag) {
        OwnerRef owner = (OwnerRef) this.store;
        SpanStyle style = ((StyleResolver) ((StyleProvider) owner.styleProvider)).resolve(owner, tag);
        // Nothing is applied when the style resolves to null. The span text is spannable[start, end).
        if (style != null) {
            SpanApplier applier = new SpanApplier(tag, (SpanHost) this.source, spannable, start);
            OwnerRef owner2 = (OwnerRef) this.store;
            String text = spannable.subSequence(start, end).toString();
            Objects.requireNonNull(owner2);
            applier.apply(OwnerRef.createSpan(text, style));
        }
    }

    /**
     * Replaces store's contents with one TagRange per '<'...'>' pair, holding the index of '<',
     * the index just past '>', and the text between them. For example, "a<b>c<d>" gives (1, 4,
     * "b") and (5, 8, "d"). A '<' with no later '>' ends the scan.
     */
    public final void parseTags(String text) {
        ((ArrayList)this.store).clear();
        int searchFrom = 0;
        while (true) {
            int openIndex = text.indexOf("<", searchFrom);
            if (openIndex != -1) {
                // The first '>' after the '<' closes the tag, so "<a<b>" yields a single range
                // whose content is "a<b".
                int closeIndex = text.indexOf(">", openIndex);
                if (closeIndex != -1) {
                    String content = text.substring(openIndex + 1, closeIndex);
                    ((ArrayList)this.store).add(new TagRange(openIndex, closeIndex + 1, content));
                    // Resuming at the '>' itself is enough, because that position can never match
                    // '<'.
                    searchFrom = closeIndex;
                } else {
                    break;
                }
            } else {
                break;
            }
        }
        // The text is stored only after parsing, so until then source still holds the previous
        // text.
        this.source = text;
    }

}
