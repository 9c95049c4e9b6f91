package unnamed;

/** The cause of a failure to set up audio output. */
public class CauseException extends Exception {
}
