package unnamed;

/** The builder that lays out a text and the height it may take. */
public class TextLayoutState {
    public final LineBuilder builder = new LineBuilder();
    public int maxHeight;

    public static class LineBuilder {
        public int lines;

        public void measure(int width, int maxHeight, float left, float top) {
            lines = width <= 0 ? 0 : Math.max(1, (int) ((maxHeight + top) / 20));
        }
    }
}
