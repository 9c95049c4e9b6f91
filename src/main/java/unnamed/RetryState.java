package unnamed;

/**
 * Counts the attempts of a repeated action; the count starts again after a quiet period.
 */
public class RetryState {
    public int attempts;

    /** Counts an attempt; false when the limit is reached until the count is reset. */
    public boolean tryAttempt(int maxAttempts, long resetAfter) {
        if (attempts >= maxAttempts) {
            return false;
        }
        if (attempts++ == 0) {
            AndroidUtilities.runOnUIThread(new DispatchRunnable2(this, 0), resetAfter);
        }
        return true;
    }
}
