/*
 * Static helper with a private constructor; it builds a platform LocaleList from a locale array.
 */
package unnamed;

import android.os.LocaleList;
import java.util.Locale;

public final class LocaleListFactory {
    private LocaleListFactory() {
    }

    public static LocaleList create(Locale[] locales) {
        return new LocaleList(locales);
    }
}
