package unnamed;

public abstract class LanguageTags {
    public static final TagMatcher MATCHER = new TagMatcher();
}
