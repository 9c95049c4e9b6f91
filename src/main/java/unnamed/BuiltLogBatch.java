package unnamed;

/** The batch of log requests as built. */
public final class BuiltLogBatch extends LogBatch {
}
