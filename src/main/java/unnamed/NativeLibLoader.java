/*
 * Bundles several unrelated implementations behind one class, with the int kind field choosing the
 * behaviour of newContainer, createDelegate, compareInstallState and get. Static helpers find a
 * native library inside the app's base and split APKs by opening each as a zip and probing
 * lib/<abi>/<name> paths, and they list which ABI folders hold a given library. Another pair of
 * helpers deep-copies a graph of thread, frame and group nodes, using a CopyContext map to keep
 * shared or cyclic references shared in the copy. The remaining methods are fixed answers, media
 * codec lookups, and a one-time timestamp load guarded by ClockSource's two locks.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class NativeLibLoader implements CodecListSource, StateListener, ChunkTimeSource, VersionSelector, ByteSlicer, SourceResolver, ObjectUnwrapper, InstanceFactory, ParamsProvider, ErrorHandler
{
    /**
     * Read by each kind-based switch below; values not matched by a case fall to the default
     * branch.
     */
    public int kind;

    public NativeLibLoader()
    {
        this(6);
    }

    public NativeLibLoader(int kind) {
        this.kind = kind;
    }

    /**
     * The builder argument is ignored; only the fixed kind is kept.
     */
    public NativeLibLoader(Builder b) {
        this(16);
    }

    /**
     * The argument is ignored; only the fixed kind is kept.
     */
    public NativeLibLoader(Object z) {
        this(10);
    }

    // Deep copy keyed by identity hash, so shared nodes are copied only once.
    public static GroupNode copyGroup(CopyContext context, GroupNode group) {
        Integer identityHash = System.identityHashCode(group);
        GroupNode result = (GroupNode) context.copies.get(identityHash);

        if (result != null)
        {
            return result;
        }

        List<ThreadNode> org_threads = group.getThreads();
        List<ThreadNode> org_threads_copy = new ArrayList<>(org_threads.size());
        result = new GroupNode(group.getName(), org_threads_copy);
        // The copy is registered before its threads are copied, so a frame whose group leads back
        // here gets this same in-progress copy instead of recursing forever; the thread list is
        // filled in afterwards.
        context.copies.put(System.identityHashCode(group), result);

        for (ThreadNode t : org_threads)
        {
            org_threads_copy.add(copyNode(context, t));
        }

        return result;
    }

    /**
     * Same memoized scheme as copyGroup: one copy per identity hash, registered before its
     * children are visited.
     */
    public static ThreadNode copyNode(CopyContext context, ThreadNode node) {
        Integer identityHash = System.identityHashCode(node);
        ThreadNode result = (ThreadNode) context.copies.get(identityHash);
        if (result != null) {
            return result;
        }
        List<FrameNode> stacks = node.frames;
        List<FrameNode> stacks_copy = new ArrayList<>(stacks.size());
        result = new ThreadNode(node.name, stacks_copy);
        context.copies.put(System.identityHashCode(node), result);
        for (FrameNode stack : stacks) {
            // A frame shared by several threads, or already reached through a group, is reused
            // rather than duplicated.
            FrameNode frameCopy = (FrameNode) context.copies.get(System.identityHashCode(stack));
            if (frameCopy == null) {
                FrameNode stackframe_copy;
                GroupNode os_group = stack.group;
                // A frame's group is copied recursively, which can re-enter copyNode for that
                // group's threads; a null group stays null.
                stackframe_copy = new FrameNode(
                        stack.name,
                        stack.source,
                        stack.line,
                        stack.column,
                        os_group == null ? null : copyGroup(context, os_group)
                );
                context.copies.put(System.identityHashCode(stack), stackframe_copy);
                frameCopy = stackframe_copy;
            }
            stacks_copy.add(frameCopy);
        }
        return result;
    }

    /**
     * Accepts null and swallows close errors, so callers can use it on half-opened resources.
     */
    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null)
            {
                closeable.close();
            }
        } catch (IOException e) {
            // ignored
        }
    }

    /**
     * APKs are searched in getApkPaths order and ABIs in the order given, and the first match
     * wins, so callers should list preferred ABIs first.
     */
    public static ApkLibraryEntry findNativeLibrary(Context context, String[] abis,
            String libName, LibraryLogger logger)
    {
        String[] apks = getApkPaths(context);
        for (String apk : apks)
        {
            ZipFile zipFile = null;

            // Opening the APK can fail transiently, so it is tried up to five times.
            for (int j = 0; j < 5; j++)
            {
                try
                {
                    // Mode 1 is ZipFile.OPEN_READ.
                    zipFile = new ZipFile(new File(apk), 1);
                    break;
                }
                catch (IOException ignored)
                {
                }
            }

            // Every attempt failed, so this APK is skipped.
            if (zipFile == null)
            {
                continue;
            }

            for (int j = 0; j < 5; j++)
            {
                for (String abi : abis)
                {
                    // For abi "x86" and libName "libfoo.so" with '/' as separator this gives
                    // "lib/x86/libfoo.so".
                    String entryPath = "lib" + File.separatorChar
                            + abi + File.separatorChar + libName;
                    logger.log(
                    "Looking for %s in APK %s...", entryPath, apk);
                    ZipEntry entry = zipFile.getEntry(entryPath);

                    if (entry != null)
                    {
                        // The zip stays open here; it belongs to the returned entry, and closing
                        // it would leave the entry unreadable.
                        return new ApkLibraryEntry(zipFile, entry);
                    }
                }
            }

            // Reached only when no ABI matched in this APK.
            closeQuietly(zipFile);
        }

        // Null means no APK could be opened or none held the library.
        return null;
    }

    /**
     * A HashSet gathers ABI names across all APKs, so duplicates collapse and the result order is
     * unspecified; an empty array means no match.
     */
    public static String[] listLibraryAbis(Context ctx, String lib)
    {
        Set<String> result = new HashSet<>();

        // The capture group excludes the separator, so "lib/x86/libfoo.so" gives "x86" while a
        // deeper path such as "lib/a/b/libfoo.so" does not match.
        Pattern patt = Pattern.compile("lib" + File.separatorChar
                + "([^\\" + File.separatorChar + "]*)" + File.separatorChar + lib);

        for (String apk : getApkPaths(ctx))
        {
            ZipFile zip;
            try
            {
                zip = new ZipFile(new File(apk), 1);
            }
            catch (IOException t)
            {
                // An APK that cannot be opened is skipped rather than failing the whole scan.
                continue;
            }

            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements())
            {
                Matcher m = patt.matcher(entries.nextElement().getName());
                if (m.matches())
                {
                    result.add(m.group(1));
                }
            }
            closeQuietly(zip);
        }

        return result.toArray(new String[result.size()]);
    }

    /**
     * The base APK always comes first, followed by any split APKs in their stored order.
     */
    public static String[] getApkPaths(Context ctx)
    {
        ApplicationInfo appInfo = ctx.getApplicationInfo();
        String[] splitPaths = appInfo.splitSourceDirs;
        if (splitPaths == null || splitPaths.length == 0)
        {
            return new String[]{appInfo.sourceDir};
        }
        else
        {
            String[] paths = new String[splitPaths.length + 1];
            paths[0] = appInfo.sourceDir;
            System.arraycopy(splitPaths, 0, paths, 1, splitPaths.length);
            return paths;
        }
    }

    /**
     * Shared instance created lazily by ensureInstance with kind 0.
     */
    public static NativeLibLoader findLibrary;
    
    /**
     * Synchronized on the class so concurrent first calls create only one instance.
     */
    public static synchronized void ensureInstance() {
        if (findLibrary == null) {
            findLibrary = new NativeLibLoader(0);
        }
    }

    @Override
    public Object newContainer() {
        // Kinds 25 and 26 pick a set or a sorted concurrent map; every kind set by the
        // constructors above (6, 16, 10, 0) gets an insertion-ordered LinkedHashMap.
        switch(kind) {
            default:
                return new LinkedHashMap<>();
            case 25:
                return new LinkedHashSet<>();
            case 26:
                return new ConcurrentSkipListMap<>();
        }
    }

    @Override
    public int getCodecCount() {
        return MediaCodecList.getCodecCount();
    }

    @Override
    public boolean supportsSecurePlayback(String feature, String mimeType, MediaCodecInfo.CodecCapabilities capabilities) {
        // The capabilities argument is ignored; only this exact feature and MIME pair returns
        // true.
        return "secure-playback".equals(feature) && "video/avc".equals(mimeType);
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public Object createDelegate() {
        // Only kind 22 gets the synchronized map; all others get a BasicDelegate.
        switch(kind) {
            default:
                return new BasicDelegate();
            case 22:
                return new SynchronizedDefaultMap();
        }
    }

    @Override
    public long getLastValue() {
        // Always throws, since no value is ever recorded.
        throw new NoSuchElementException();
    }

    @Override
    public ResolveResult compareInstallState(Context ctx, String path, ResourceLookup lookup) {
        // Default kind: the remote lookup's flag is true only when no local version exists. Both
        // zero gives selection 0; otherwise local 5, remote 5 gives -1 (local wins ties) and local
        // 3, remote 5 gives 1.
        ResolveResult result;
        switch(kind) {
            default:
                result = new ResolveResult(3);
                result.localVersion = lookup.getLocalVersion(ctx, path);
                int remoteVersion;
                if (result.localVersion != 0) {
                    remoteVersion = lookup.getRemoteVersion(ctx, path, false);
                    result.remoteVersion = remoteVersion;
                } else {
                    remoteVersion = lookup.getRemoteVersion(ctx, path, true);
                    result.remoteVersion = remoteVersion;
                }

                if (result.localVersion == 0 && remoteVersion == 0)
                {
                    result.selection = 0;
                    break;
                }

                int value = result.localVersion;

                if (value >= remoteVersion) {
                    result.selection = -1;
                } else {
                    result.selection = 1;
                }
                break;
            case 13:
                // Kind 13 prefers any non-zero local version without asking for the remote one; if
                // both are zero, selection keeps the value set by the constructor.
                result = new ResolveResult(3);

                result.localVersion = lookup.getLocalVersion(ctx, path);
                if (result.localVersion != 0) {
                    result.selection = -1;
                } else {
                    result.remoteVersion = lookup.getRemoteVersion(ctx, path, true);
                    if (result.remoteVersion != 0) {
                        result.selection = 1;
                    }
                }
                break;
        }

        return result;
    }

    @Override
    public byte[] copyRange(int start, int end, byte[] data) {
        // The second argument acts as a length: start 2, end 3 copies indices 2 to 4.
        return Arrays.copyOfRange(data, start, start + end);
    }

    @Override
    public void updateTimestamp() throws IOException {
        // initLock is held across the read so that only one thread calls readTimestamp. lock
        // guards the fields themselves, and once initialized is set, later calls return without
        // reading.
        synchronized (ClockSource.initLock) {
            synchronized (ClockSource.lock) {
                if (ClockSource.available) {
                    return;
                }
            }

            // If readTimestamp throws, available stays false, so a later call tries again.
            long value = ClockSource.readTimestamp();

            synchronized (ClockSource.lock) {
                ClockSource.time = value;
                ClockSource.available = true;
            }

        }
    }

    @Override
    public void release() {

    }

    @Override
    public Object get() {
        // Kind 4 returns a fixed channel-name string; every other kind gets a new ConfigEntry.
        switch (kind) {
            default:
                return new ConfigEntry(1);
            case 4:
                return "com.google.android.datatransport.events";
        }
    }

    @Override
    public boolean isAvailable() {
        // Always false.
        return false;
    }

    @Override
    public Object resolve(Wrapper param) {
        // Always null, whatever the wrapper holds.
        return null;
    }

    @Override
    public long getDefaultValue() {
        // Always throws, like getLastValue.
        throw new NoSuchElementException();
    }

    @Override
    public boolean isSupported(String category, MediaCodecInfo.CodecCapabilities capabilities) {
        // Always false for any category and capabilities.
        return false;
    }

    @Override
    public MediaCodecInfo getCodecInfo(int index) {
        // The index should be below getCodecCount().
        return MediaCodecList.getCodecInfoAt(index);
    }
}
