/*
 * Bundles many unrelated single-method callbacks into one class, with the kind value fixed at
 * construction choosing between variants. It covers collection and executor creation, session
 * creation, install-version comparison, a progress-event handler that updates SoundManager's
 * shared static state, notification-sound preferences, and subtitle decoder selection by MIME
 * type. Several methods test kind against a few specific values and fall back to a common default.
 * The preference methods use kind as the index passed to MessagesController.getPreferences and
 * ChatManager.getInstance. Each preference reader tries the key for the given scope first and then
 * the scope 0 key for the same chat.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.telegram.tgnet.TLRPC$TL_notificationSoundDefault;
import org.telegram.tgnet.TLRPC$TL_notificationSoundLocal;
import org.telegram.tgnet.TLRPC$TL_notificationSoundNone;
import org.telegram.tgnet.TLRPC$TL_notificationSoundRingtone;

public final class ProviderFactory implements CollectionSupplier, StateListener, ExecutorProvider,
        SessionFactory, FormatResolver, SourceResolver, ObjectUnwrapper, ParamsProvider, ErrorHandler,
        SoundPlayerListener, ResourceLookup {

    /**
     * Besides picking variants, kind is the account index for preferences and the sound cache, and
     * getLocalVersion returns it as a version.
     */
    public final int kind;
    public static ProviderFactory secondaryInstance;
    public static ProviderFactory tertiaryInstance;
    public static ProviderFactory defaultInstance;

    /**
     * Kind 28 matches none of the special cases, so this instance gets every default branch: a
     * TreeMap collection, a single-thread executor, the general version comparison and the
     * ConstantHolder result from get.
     */
    public ProviderFactory() {
        this.kind = 28;
    }

    public ProviderFactory(int kind) {
        this.kind = kind;
    }

    // The second argument is ignored.
    public ProviderFactory(int kind, int unused) {
        this.kind = kind;
    }

    /**
     * Kind 25 gives a TreeSet, 26 gives an ArrayList, and any other kind gives a TreeMap. A new,
     * empty collection is made on each call.
     */
    @Override
    public Object createCollection() {
        switch (kind) {
            case 25:
                return new TreeSet();
            case 26:
                return new ArrayList();
            default:
                return new TreeMap();
        }
    }

    @Override
    public void onUpdateAvailable(ProgressEvent event) {
        // Only availability 2 is handled. An event is dropped unless its versionCode divided by 10
        // exceeds PlaybackConfig.currentVersion.
        if (event.availability != 2) return;

        SyncLock lock = SoundManager.lock;
        if (event.versionCode / 10 <= PlaybackConfig.currentVersion) return;

        // Each event that passes both filters records its code here, including codes that are
        // neither 1, 2 nor 11.
        SoundManager.lastCode = event.code;
        int code = event.code;
        if (code == 1 || code == 2) {
            // A fresh PlayerState is stored and queued, and the queue is only touched while
            // holding SoundManager.lock.
            SoundManager.state = new PlayerState(0);
            SyncLock l = SoundManager.lock;
            QueueEntry s = SoundManager.state;
            synchronized (l) {
                l.queue.add(s);
            }
            SoundManager.position = event.position;
            SoundManager.duration = event.duration;
            // The multiply is done in long, so large positions don't overflow before the divide:
            // position 250 and duration 1000 give 25. A duration of 0 throws ArithmeticException.
            SoundManager.percent = (int)(SoundManager.position * 100L / SoundManager.duration);
            // The refresh runs before the listeners are told of the new position, percent and
            // duration.
            SoundManager.refresh();
            int percent = SoundManager.percent;
            SoundManager.notifyProgress(SoundManager.position, percent, SoundManager.duration);
        } else if (code == 11) {
            SoundManager.refresh();
        }
    }

    @Override
    public void onStateChanged(NotifyItem item, boolean removed) {

    }

    /**
     * Kind 22 returns a SpecialTask instead of an executor. Any other kind makes a new
     * single-thread executor on each call and registers it for cleanup.
     */
    @Override
    public Object createExecutor() {
        if (kind == 22) {
            return new SpecialTask();
        }
        ExecutorService executor = Executors.newSingleThreadExecutor(ThreadFactoryProvider.factory);
        ExecutorRegistry.registerForCleanup(executor);
        return executor;
    }

    /**
     * Each call builds a new DefaultSession; nothing is cached.
     */
    @Override
    public Session createSession(PlaybackSessionConfig config, SessionOptions options) {
        return new DefaultSession(config, options);
    }

    @Override
    public ResolveResult compareInstallState(Context context, String path, ResourceLookup lookup) {
        // For kind 13 the remote version with flag true decides first: any nonzero one gives
        // selection 1. Only without it is the local version read, and a nonzero one gives
        // selection -1. If both are zero, selection keeps the value set by the constructor.
        if (kind == 13) {
            ResolveResult result = new ResolveResult(3);
            int remoteVersion = lookup.getRemoteVersion(context, path, true);
            result.remoteVersion = remoteVersion;
            if (remoteVersion != 0) {
                result.selection = 1;
            } else {
                int localVersion = lookup.getLocalVersion(context, path);
                result.localVersion = localVersion;
                if (localVersion != 0) {
                    result.selection = -1;
                }
            }
            return result;
        }
        ResolveResult result = new ResolveResult(3);
        int localVersion = lookup.getLocalVersion(context, path);
        result.localVersion = localVersion;
        int remoteVersion;
        // A nonzero local version queries with flag false, and a zero one queries with flag true.
        if (localVersion != 0) {
            remoteVersion = lookup.getRemoteVersion(context, path, false);
            result.remoteVersion = remoteVersion;
        } else {
            remoteVersion = lookup.getRemoteVersion(context, path, true);
            result.remoteVersion = remoteVersion;
        }
        int storedLocalVersion = result.localVersion;
        // Selection is 0 only when both versions are zero. Otherwise remote >= local gives 1: local
        // 2 and remote 3 give 1, while local 4 and remote 1 give -1.
        if (storedLocalVersion != 0 || remoteVersion != 0) {
            if (remoteVersion >= storedLocalVersion) {
                result.selection = 1;
            } else {
                result.selection = -1;
            }
            return result;
        }
        result.selection = 0;
        return result;
    }

    /**
     * Uses the shared default config and no options.
     */
    @Override
    public Session createDefaultSession() {
        return new DefaultSession(PlaybackSessionConfig.defaultConfig, null);
    }

    @Override
    public long identity(long value) {
        return value;
    }

    /**
     * Always 0. When this class is used as the lookup for compareInstallState, the local version
     * is the lookup's kind. With a nonzero kind, selection is then 1 for kind 13 and -1 for any
     * other kind; with kind 0 it is 0 outside kind 13.
     */
    @Override
    public int getRemoteVersion(Context context, String path, boolean flag) {
        return 0;
    }

    /**
     * Does nothing for a null sound. Only edits the given editor, so the caller must still apply
     * or commit it.
     */
    public void saveNotificationSound(NotificationSound sound, SharedPreferences.Editor editor,
                                      long dialogId, int dialogType, int scope) {
        if (sound == null) return;

        String keySound;
        String keyPath;
        String keyDocId;

        // A nonzero dialogId gives per-dialog keys. Otherwise scope 0 means group, 1 means global,
        // and any other value means channel.
        if (dialogId != 0L) {
            String key = KeyBuilder.build(dialogType, dialogId);
            keySound = Utilities.concat("sound_", key);
            keyPath = Utilities.concat("sound_path_", key);
            keyDocId = Utilities.concat("sound_document_id_", key);
        } else if (scope == 0) {
            keySound = "GroupSound";
            keyPath = "GroupSoundPath";
            keyDocId = "GroupSoundDocId";
        } else if (scope == 1) {
            keySound = "GlobalSound";
            keyPath = "GlobalSoundPath";
            keyDocId = "GlobalSoundDocId";
        } else {
            keySound = "ChannelSound";
            keyPath = "ChannelSoundPath";
            keyDocId = "ChannelSoundDocId";
        }

        // Default, None and Local sounds write both the sound and path keys and drop any stored
        // document id. A Ringtone writes only the document id and leaves the other two keys as
        // they were, and any other sound subtype writes nothing.
        if (sound instanceof TLRPC$TL_notificationSoundDefault) {
            editor.putString(keySound, "Default");
            editor.putString(keyPath, "Default");
            editor.remove(keyDocId);
        } else if (sound instanceof TLRPC$TL_notificationSoundNone) {
            editor.putString(keySound, "NoSound");
            editor.putString(keyPath, "NoSound");
            editor.remove(keyDocId);
        } else if (sound instanceof TLRPC$TL_notificationSoundLocal) {
            TLRPC$TL_notificationSoundLocal local = (TLRPC$TL_notificationSoundLocal) sound;
            editor.putString(keySound, local.title);
            editor.putString(keyPath, local.path);
            editor.remove(keyDocId);
        } else if (sound instanceof TLRPC$TL_notificationSoundRingtone) {
            TLRPC$TL_notificationSoundRingtone ringtone = (TLRPC$TL_notificationSoundRingtone) sound;
            editor.putLong(keyDocId, ringtone.id);
            int kind = this.kind;
            // The account's sound cache is cleared and then holds only this ringtone's id.
            ChatManager.getInstance(kind).soundCache.clear();
            ChatManager.getInstance(kind).soundCache.add(ringtone.id);
        }
    }

    /**
     * Works in two steps: the MIME type is mapped to an index, then the index picks the decoder.
     * Both a null type and an unlisted type end in the same IllegalArgumentException; the null
     * check must come first because a switch on a null String throws NullPointerException.
     */
    public SubtitleDecoder createSubtitleDecoder(TrackFormat format) {
        String mimeType = format.sampleMimeType;
        if (mimeType == null) {
            throw new IllegalArgumentException(
                    Utilities.concat("Attempted to create decoder for unsupported MIME type: ", format.sampleMimeType));
        }

        int result;
        switch (mimeType) {
            case "application/x-subrip":
                result = 10;
                break;
            case "application/ttml+xml":
                result = 11;
                break;
            case "application/x-mp4-vtt":
                result = 2;
                break;
            case "text/x-ssa":
                result = 5;
                break;
            case "text/vtt":
                result = 3;
                break;
            case "application/cea-608":
                result = 8;
                break;
            case "application/x-mp4-cea-608":
                result = 6;
                break;
            case "application/cea-708":
                result = 9;
                break;
            case "application/dvbsubs":
                result = 0;
                break;
            case "application/pgs":
                result = 1;
                break;
            case "application/x-quicktime-tx3g":
                result = 4;
                break;
            case "text/x-exoplayer-cues":
                result = 7;
                break;
            default:
                result = -1;
                break;
        }

        // Only the CEA-608 and CEA-708 decoders get the accessibility channel; DVB, TX3G, SSA and
        // CEA-708 get the initialization data.
        int selection = format.accessibilityChannel;
        List initData = format.initializationData;

        switch (result) {
            case 0:
                return new DvbSubtitleDecoder(initData);
            case 1:
                return new PgsDecoder();
            case 2:
                return new Mp4VttDecoder();
            case 3:
                return new VttDecoder();
            case 4:
                return new Tx3gDecoder(initData);
            case 5:
                return new SsaDecoder(initData);
            case 6:
            case 8:
                // Both CEA-608 MIME types share one decoder class, which also receives the MIME
                // type.
                return new Cea608Decoder(selection, mimeType);
            case 7:
                return new ExoplayerCuesDecoder();
            case 9:
                return new Cea708Decoder(selection, initData);
            case 10:
                return new SubripDecoder();
            case 11:
                return new TtmlDecoder();
            default:
                throw new IllegalArgumentException(
                        Utilities.concat("Attempted to create decoder for unsupported MIME type: ", format.sampleMimeType));
        }
    }

    /**
     * Preferences are per account, chosen by kind.
     */
    public SharedPreferences getPreferences() {
        return MessagesController.getPreferences(kind);
    }

    /**
     * The key for the given scope is read if present. Otherwise the scope 0 key for the same chat
     * is read, and defaultVal is returned if neither exists. For example, with scope 2 and no
     * stored value, the key built from 0 and chatId is used.
     */
    public int getIntSetting(int scope, long chatId, String prefix, int defaultVal) {
        String key = KeyBuilder.build(scope, chatId);
        if (getPreferences().contains(prefix + key)) {
            return getPreferences().getInt(prefix + key, defaultVal);
        }
        String defaultKey = KeyBuilder.build(0, chatId);
        return getPreferences().getInt(prefix + defaultKey, defaultVal);
    }

    /**
     * Same fallback as getIntSetting, with 0 when neither key exists.
     */
    public long getDocumentId(int scope, long chatId) {
        String key = KeyBuilder.build(scope, chatId);
        if (getPreferences().contains("sound_document_id_" + key)) {
            return getPreferences().getLong("sound_document_id_" + key, 0L);
        }
        String defaultKey = KeyBuilder.build(0, chatId);
        return getPreferences().getLong("sound_document_id_" + defaultKey, 0L);
    }

    /**
     * Kind 4 wraps a new single-thread executor on each call. Any other kind returns the shared
     * ConstantHolder.instance, and throws if it has not been set.
     */
    @Override
    public Object get() {
        if (kind == 4) {
            return new ExecutorHolder(Executors.newSingleThreadExecutor());
        }
        ConstantHolder instance = ConstantHolder.instance;
        if (instance == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return instance;
    }

    @Override
    public boolean canHandle(NotifyItem item) {
        return false;
    }

    /**
     * Any Wrapper that is not a ValueResult throws ClassCastException.
     */
    @Override
    public Object resolve(Wrapper result) {
        return ((ValueResult) result).value;
    }

    @Override
    public int getLocalVersion(Context context, String path) {
        return kind;
    }

    @Override
    public void onError(Exception e) {

    }

    /**
     * Same fallback as getIntSetting, with false when neither key exists.
     */
    public boolean isCustom(int scope, long chatId) {
        String key = KeyBuilder.build(scope, chatId);
        if (getPreferences().contains("custom_" + key)) {
            return getPreferences().getBoolean("custom_" + key, false);
        }
        String defaultKey = KeyBuilder.build(0, chatId);
        return getPreferences().getBoolean("custom_" + defaultKey, false);
    }

    /**
     * Same fallback as getIntSetting, with null when neither key exists.
     */
    public String getSoundPath(int scope, long chatId) {
        String key = KeyBuilder.build(scope, chatId);
        if (getPreferences().contains("sound_path_" + key)) {
            return getPreferences().getString("sound_path_" + key, null);
        }
        String defaultKey = KeyBuilder.build(0, chatId);
        return getPreferences().getString("sound_path_" + defaultKey, null);
    }

    /**
     * True for the same twelve MIME types that createSubtitleDecoder maps to a decoder, so the two
     * lists must be kept in step. A null type gives false, because equals is called on the
     * literals.
     */
    public boolean isTextSubtitle(TrackFormat format) {
        String mimeType = format.sampleMimeType;
        return "text/vtt".equals(mimeType)
                || "text/x-ssa".equals(mimeType)
                || "application/ttml+xml".equals(mimeType)
                || "application/x-mp4-vtt".equals(mimeType)
                || "application/x-subrip".equals(mimeType)
                || "application/x-quicktime-tx3g".equals(mimeType)
                || "application/cea-608".equals(mimeType)
                || "application/x-mp4-cea-608".equals(mimeType)
                || "application/cea-708".equals(mimeType)
                || "application/dvbsubs".equals(mimeType)
                || "application/pgs".equals(mimeType)
                || "text/x-exoplayer-cues".equals(mimeType);
    }
}
