package unnamed;

/**
 * One size of a photo.
 */
public class MediaSize {
    public int w;
    public int h;
}
