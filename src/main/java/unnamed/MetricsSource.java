package unnamed;

/** Where the counts of dropped events come from. */
public interface MetricsSource {
}
