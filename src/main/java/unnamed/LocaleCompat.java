/*
 * Static helper returning the locale list held by a Configuration.
 */
package unnamed;

import android.content.res.Configuration;
import android.os.LocaleList;

public abstract class LocaleCompat {
	
	public static LocaleList getLocales(Configuration configuration) {
		return configuration.getLocales();
	}
}
