package unnamed;

/** What shows the styled text. */
public interface SpanHost {
}
