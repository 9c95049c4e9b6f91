/*
 * Abstract flag reader that resolves a typed value from two sources, in the order that
 * config.gservicesFirst picks. One source is a Gservices lookup under flagKey; the other is either
 * a content-provider URI or a SharedPreferences file read under prefsKey. The first non-null
 * result wins, and defaultValue is returned when both give null. Subclasses supply parseValue for
 * string results and readFromPrefs for the prefs file. appContext must be set before getValue is
 * called. The permission and unlock checks are cached in static volatile fields that all flags
 * share.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.UserManager;
import android.util.Log;

import java.util.concurrent.ConcurrentHashMap;

public abstract class PhenotypeFlagLoader<V> {
    public static Context appContext;
    /**
     * Filled lazily from the shared UriCache.instances map, so all flags that use the same URI
     * share one cache.
     */
    public volatile UriCache uriCache;
    public static final Object lock = new Object();
    /**
     * A cached true is kept, while a null or false value is queried again on each read.
     */
    public static volatile Boolean userUnlocked;
    /**
     * Cached only once appContext is set. Until then, each call returns false without caching.
     */
    public static volatile Boolean gservicesAccess;
    public final FlagConfig config;
    /**
     * Opened lazily on the first prefs read, then reused.
     */
    public volatile SharedPreferences prefs;
    public final String flagKey;
    public final V defaultValue;
    public final String prefsKey;

    public PhenotypeFlagLoader(FlagConfig config, String name, V defaultValue) {
        String fileName = config.fileName;
        // Exactly one of fileName and uri must be set: both null reaches the second throw, and
        // both set reaches the first.
        if (fileName != null || config.uri != null) {
            if (fileName == null || config.uri == null) {
                this.uriCache = null;
                this.prefs = null;
                this.config = config;
                String prefix = String.valueOf(config.gservicesPrefix);
                // The key is the prefix plus the name, so prefix "a:" and name "x" give "a:x". A
                // null prefix becomes the text "null" through String.valueOf.
                this.flagKey = name.length() != 0 ? prefix.concat(name) : new String(prefix);
                prefix = String.valueOf(config.prefsPrefix);
                this.prefsKey = name.length() != 0 ? prefix.concat(name) : new String(prefix);
                this.defaultValue = defaultValue;
                return;
            }
            throw new IllegalArgumentException("Must pass one of SharedPreferences file name or ContentProvider URI");
        }
        throw new IllegalArgumentException("Must pass a valid SharedPreferences file name or ContentProvider URI");
    }

    public abstract V readFromPrefs(SharedPreferences sharedPreferences);

    public static boolean hasGservicesPermission() {
        if (gservicesAccess == null) {
            Context context = appContext;
            if (context == null) {
                return false;
            }
            String packageName = null;
            // The package name is passed only when the call comes from this process; otherwise
            // null goes to the check.
            if (Binder.getCallingPid() == android.os.Process.myPid()) {
                packageName = context.getPackageName();
            }
            // Only a check result of 0 counts as access.
            gservicesAccess = Boolean.valueOf(Assertions.checkPermission(context, "com.google.android.providers.gsf.permission.READ_GSERVICES", Binder.getCallingPid(), Binder.getCallingUid(), packageName) == 0);
        }
        return gservicesAccess.booleanValue();
    }

    public final V getValue() {
        if (appContext != null) {
            V gservices;
            if (this.config.gservicesFirst) {
                gservices = getFromGservices();
                if (gservices != null) {
                    return gservices;
                }
                gservices = getFromProvider();
                if (gservices != null) {
                    return gservices;
                }
            } else {
                gservices = getFromProvider();
                if (gservices != null) {
                    return gservices;
                }
                gservices = getFromGservices();
                if (gservices != null) {
                    return gservices;
                }
            }
            // Reached only when both sources returned null.
            return this.defaultValue;
        }
        throw new IllegalStateException("Must call PhenotypeFlag.init() first");
    }

    public final V getFromGservices() {
        // value starts as the key and is replaced by the looked-up string. It is parsed only when
        // that lookup returns non-null. When skipGservices is set or permission is missing, the
        // method returns null without a lookup.
        String value = this.flagKey;
        if (!this.config.skipGservices && hasGservicesPermission()) {
            try {
                value = GservicesProvider.getString(appContext.getContentResolver(), value);
            } catch (SecurityException unused) {
                // Retry with the app's own identity when the caller lacks access
                long clearCallingIdentity = Binder.clearCallingIdentity();
                try {
                    value = GservicesProvider.getString(appContext.getContentResolver(), value);
                } finally {
                    // The finally block restores the caller's identity even if the retry throws,
                    // so the cleared identity does not carry over to later binder calls on this
                    // thread.
                    Binder.restoreCallingIdentity(clearCallingIdentity);
                }
            }
            if (value != null) {
                return parseValue(value);
            }
        }
        return null;
    }

    public final V getFromProvider() {
        boolean booleanValue;
        if (hasGservicesPermission()) {
            // The debug bypass probe is read only with permission. Without permission, bypass
            // counts as false.
            FlagProbe probe = new FlagProbe("gms:phenotype:phenotype_flag:debug_bypass_phenotype");
            try {
                booleanValue = probe.load().booleanValue();
            } catch (SecurityException unused) {
                long clearCallingIdentity = Binder.clearCallingIdentity();
                try {
                    booleanValue = probe.load().booleanValue();
                } finally {
                    Binder.restoreCallingIdentity(clearCallingIdentity);
                }
            }
        } else {
            booleanValue = false;
        }
        // With bypass on, this returns null after logging, and neither the provider nor the prefs
        // are read.
        if (booleanValue) {
            String valueOf = String.valueOf(this.prefsKey);
            Log.w("PhenotypeFlag", valueOf.length() != 0 ? "Bypass reading Phenotype values for flag: ".concat(valueOf) : new String("Bypass reading Phenotype values for flag: "));
            return null;
        } else if (this.config.uri != null) {
            // The first reader of a URI creates its cache. putIfAbsent settles races so every
            // reader ends up with the same instance, and only the reader whose cache was stored
            // registers the observer.
            if (this.uriCache == null) {
                ContentResolver contentResolver = appContext.getContentResolver();
                Uri uri = this.config.uri;
                ConcurrentHashMap instances = UriCache.instances;
                UriCache cache = (UriCache) instances.get(uri);
                if (cache == null) {
                    cache = new UriCache(contentResolver, uri);
                    UriCache existing = (UriCache) instances.putIfAbsent(uri, cache);
                    if (existing == null) {
                        // First cache for this URI: watch it for changes
                        cache.resolver.registerContentObserver(cache.uri, false, cache.observer);
                    } else {
                        cache = existing;
                    }
                }
                this.uriCache = cache;
            }
            UriCache uriCache = this.uriCache;
            // The read runs through DispatchTask with this flag and the cache. A SecurityException
            // gets one retry under the app's own identity, as in the Gservices path.
            DispatchTask readTask = new DispatchTask(10, this, uriCache);
            Object obj;
            try {
                obj = readTask.execute();
            } catch (SecurityException unused) {
                long clearCallingIdentity = Binder.clearCallingIdentity();
                try {
                    obj = readTask.execute();
                } finally {
                    Binder.restoreCallingIdentity(clearCallingIdentity);
                }
            }
            String value = (String) obj;
            if (value != null) {
                return parseValue(value);
            }
        } else {
            // The prefs file is used only when no URI is configured.
            if (this.config.fileName != null) {
                boolean isUserUnlocked;
                // Below API 24, or when the context uses device-protected storage, the prefs count
                // as readable. Otherwise they are read only once the user is unlocked, and null is
                // returned before that.
                if (Build.VERSION.SDK_INT < 24 || appContext.isDeviceProtectedStorage()) {
                    isUserUnlocked = true;
                } else {
                    if (userUnlocked == null || !userUnlocked.booleanValue()) {
                        userUnlocked = Boolean.valueOf(((UserManager) ServiceLocator.getService(appContext)).isUserUnlocked());
                    }
                    isUserUnlocked = userUnlocked.booleanValue();
                }
                if (!isUserUnlocked) {
                    return null;
                }
                if (this.prefs == null) {
                    this.prefs = appContext.getSharedPreferences(this.config.fileName, 0);
                }
                SharedPreferences sharedPreferences = this.prefs;
                // readFromPrefs is called only when prefsKey is present. A missing key returns
                // null, so the other source or the default applies.
                if (sharedPreferences.contains(this.prefsKey)) {
                    return readFromPrefs(sharedPreferences);
                }
            }
        }
        return null;
    }

    public abstract V parseValue(String value);
}
