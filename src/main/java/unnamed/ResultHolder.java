package unnamed;

/** A result to send back. */
public class ResultHolder {
}
