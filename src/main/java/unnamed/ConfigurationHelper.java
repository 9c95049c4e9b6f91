package unnamed;

import android.content.res.Configuration;
import android.os.LocaleList;

public abstract class ConfigurationHelper {

    public static LocaleList getLocales(Configuration configuration) {
        return configuration.getLocales();
    }
}
