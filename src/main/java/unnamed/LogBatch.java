package unnamed;

/** A batch of log requests. */
public class LogBatch {
}
