/*
 * Returns a configuration's locale list through Configuration.getLocales, which needs API level 24
 * or later.
 */
package unnamed;

import android.content.res.Configuration;
import android.os.LocaleList;

public final class ConfigurationHelper {
    private ConfigurationHelper() {
    }

    public static LocaleList getLocales(Configuration configuration) {
        return configuration.getLocales();
    }
}
