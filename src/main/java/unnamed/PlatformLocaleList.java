package unnamed;

import android.os.LocaleList;
import java.util.Locale;

/**
 * The locales of a platform LocaleList.
 */
public final class PlatformLocaleList extends ArrayLocaleList {

    public PlatformLocaleList(LocaleList list) {
        super(toArray(list));
    }

    private static Locale[] toArray(LocaleList list) {
        Locale[] locales = new Locale[list.size()];
        for (int i = 0; i < locales.length; i++) {
            locales[i] = list.get(i);
        }
        return locales;
    }
}
