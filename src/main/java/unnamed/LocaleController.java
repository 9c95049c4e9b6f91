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
        return ApplicationLoaderImpl.a_3.getString(res);
    }

    public static String getString(int res, String key) {
        return getString(res);
    }

    public static String formatString(String key, int res, Object... args) {
        return String.format(getInstance().currentLocale, getString(res), args);
    }
}
