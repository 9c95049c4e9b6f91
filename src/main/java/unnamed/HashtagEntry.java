package unnamed;

/**
 * A recently used hashtag and when it was last used, in seconds.
 */
public class HashtagEntry {
    public String hashtag;
    public int date;
}
