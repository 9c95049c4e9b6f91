package unnamed;

/** How a styled part of text is drawn. */
public class SpanStyle {
    public int color;
}
