/*
 * Holds the ArrayLocaleList passed in; marker is a constant zero.
 */
package unnamed;

public final class LocaleListWrapper {
    public static final int marker = 0;
    public final ArrayLocaleList impl;

    public LocaleListWrapper(ArrayLocaleList impl) {
        this.impl = impl;
    }
}
