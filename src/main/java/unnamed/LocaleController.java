package unnamed;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Locale;

import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.TLRPC$TL_langpack_getLanguages;

import org.telegram.messenger.ApplicationLoaderImpl;

/**
 * The app's strings, from R.string.
 */
public class LocaleController {
    public static boolean isRTL;

    private static LocaleController Instance;

    public Locale currentLocale = Locale.getDefault();
    public boolean isUpdating;
    /** The languages in the list, once each, with the same entries by key in languageSet. */
    public final ArrayList<LanguageEntry> languages = new ArrayList<>();
    public final HashMap<String, LanguageEntry> languageSet = new HashMap<>();
    /** The languages that the server listed, also by key in byLocale. */
    public final ArrayList<LanguageEntry> remoteList = new ArrayList<>();
    public final HashMap<String, LanguageEntry> byLocale = new HashMap<>();
    public LanguageEntry currentLanguage;

    public LanguageEntry findByKey(String key) {
        return byLocale.get(key);
    }

    /** Asks the server for its languages and merges them into the list on the UI thread. */
    public void loadRemoteLanguages(int account, boolean reapply) {
        if (isUpdating) {
            return;
        }
        isUpdating = true;
        TLRPC$TL_langpack_getLanguages req = new TLRPC$TL_langpack_getLanguages();
        req.lang_pack = "android";
        ConnectionsManager.getInstance(account).sendRequest(req, (response, error) -> AndroidUtilities.runOnUIThread(() -> {
            if (error == null) {
                new TaskRunnable3(this, response, reapply, account, 1).run();
            } else {
                isUpdating = false;
            }
        }));
    }

    /** Sorts the list by the server's order, the languages it does not list last. */
    public void refresh() {
        languages.sort(Comparator.comparingInt(lang -> lang.position));
    }

    /** Makes language the current one and tells the screens, unless it already is and force is off. */
    public void update(LanguageEntry language, boolean force, boolean init, int account) {
        if (language == null || language == currentLanguage && !force) {
            return;
        }
        currentLanguage = language;
        currentLocale = new Locale(language.code.split("_")[0]);
        if (!init) {
            NotificationCenter.getInstance().postNotificationName(NotificationCenter.LANG_UPDATED);
        }
    }

    public DateFormatter dateFormatter = new DateFormatter(java.util.TimeZone.getDefault());

    /** Date formatting in a time zone. */
    public static class DateFormatter {
        public final Printer printer;

        public DateFormatter(java.util.TimeZone zone) {
            printer = new Printer(zone);
        }
    }

    public static class Printer {
        public final java.util.TimeZone timeZone;

        public Printer(java.util.TimeZone zone) {
            timeZone = zone;
        }
    }

    public void refreshTimeZone() {
        dateFormatter = new DateFormatter(java.util.TimeZone.getDefault());
    }

    public static synchronized LocaleController getInstance() {
        if (Instance == null) {
            Instance = new LocaleController();
        }
        return Instance;
    }

    public static String getString(int res) {
        return ApplicationLoaderImpl.applicationContext.getString(res);
    }

    public static String getString(int res, String key) {
        return getString(res);
    }

    public static String formatString(String key, int res, Object... args) {
        return String.format(getInstance().currentLocale, getString(res), args);
    }

    /** The quantity string of the plurals resource named key, for count. */
    public static String formatPlural(String key, int count) {
        android.content.Context context = ApplicationLoaderImpl.applicationContext;
        int res = context.getResources().getIdentifier(key, "plurals", it.owlgram.android.R.class.getPackageName());
        return context.getResources().getQuantityString(res, count, count);
    }
}
