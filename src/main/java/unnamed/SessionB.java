package unnamed;

/** The batch of log requests as built. */
public final class SessionB extends SessionA {
}
