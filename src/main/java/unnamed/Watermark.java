package unnamed;

/** Crop and watermark settings applied to a converted video. */
public class Watermark {
}
