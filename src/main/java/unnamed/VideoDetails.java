package unnamed;

/** The size of the video being played. */
public final class VideoDetails {
    public final int width;
    public final int height;

    public VideoDetails(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
