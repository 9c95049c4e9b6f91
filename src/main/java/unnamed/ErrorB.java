package unnamed;

/** Android client info as built. */
public final class ErrorB extends ErrorA {
}
