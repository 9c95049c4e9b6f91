/*
 * Holds one shared TagMatcher in MATCHER; the class has no instances.
 */
package unnamed;

public final class LanguageTags {
    public static final TagMatcher MATCHER = new TagMatcher();

    private LanguageTags() {
    }
}
