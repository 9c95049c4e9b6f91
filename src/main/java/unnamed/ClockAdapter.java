package unnamed;

/** Hands a {@link Clock} on to the code that takes one. */
public final class ClockAdapter {
    public final Clock clock;

    public ClockAdapter(Clock clock) {
        this.clock = clock;
    }
}
