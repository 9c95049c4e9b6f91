package unnamed;

/** Encoder of the log-request batch. */
public final class LogBatchEncoder {
    public static final LogBatchEncoder INSTANCE = new LogBatchEncoder();
}
