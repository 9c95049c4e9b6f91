package unnamed;

/**
 * The outcome of a finished run of loads.
 */
public class Result {
}
