package unnamed;

/** Fall back with the given type, excluding the failed choice for durationMs. */
public final class RetryDecision {
    public final int type;
    public final long durationMs;

    public RetryDecision(int type, long durationMs) {
        this.type = type;
        this.durationMs = durationMs;
    }
}
