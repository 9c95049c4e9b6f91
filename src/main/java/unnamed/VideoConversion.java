package unnamed;

/** A video to convert before sending. */
public class VideoConversion {
}
