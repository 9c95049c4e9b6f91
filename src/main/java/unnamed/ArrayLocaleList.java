/*
 * Holds a locale array as given, without copying it.
 */
package unnamed;

import java.util.Locale;

/**
 * Locales in preference order.
 */
public class ArrayLocaleList {
    private final Locale[] locales;

    public ArrayLocaleList(Locale[] locales) {
        this.locales = locales;
    }

    public int size() {
        return locales.length;
    }

    /**
     * An index outside 0..size()-1 throws ArrayIndexOutOfBoundsException.
     */
    public Locale get(int index) {
        return locales[index];
    }
}
