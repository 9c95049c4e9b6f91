package unnamed;

import java.util.Locale;

import org.telegram.messenger.ApplicationLoaderImpl;

/**
 * The app's strings, from R.string.
 */
public class LocaleController {
    public static boolean isRTL;

    private static LocaleController Instance;

    public Locale currentLocale = Locale.getDefault();

    public static synchronized LocaleController getInstance() {
        if (Instance == null) {
            Instance = new LocaleController();
        }
        return Instance;
    }

    public static String getString(int res) {
        return ApplicationLoaderImpl.a_3.getString(res);
    }

    public static String getString(int res, String key) {
        return getString(res);
    }

    public static String formatString(String key, int res, Object... args) {
        return String.format(getInstance().currentLocale, getString(res), args);
    }

    /** The quantity string of the plurals resource named key, for count. */
    public static String formatPlural(String key, int count) {
        android.content.Context context = ApplicationLoaderImpl.a_3;
        int res = context.getResources().getIdentifier(key, "plurals", it.owlgram.android.R.class.getPackageName());
        return context.getResources().getQuantityString(res, count, count);
    }
}
